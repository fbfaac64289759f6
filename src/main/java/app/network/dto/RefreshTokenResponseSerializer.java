/*
 * Converts RefreshTokenResponse to and from a structure with one required string element, token.
 * deserialize reads elements until the decoder reports that none remain. It then passes the token,
 * with a presence mask, to the RefreshTokenResponse constructor. serialize writes the token
 * unconditionally.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RefreshTokenResponseSerializer implements GeneratedSerializer {
    public static final RefreshTokenResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RefreshTokenResponseSerializer refreshTokenResponseSerializer = new RefreshTokenResponseSerializer();
        INSTANCE = refreshTokenResponseSerializer;
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RefreshTokenResponse", refreshTokenResponseSerializer, 1);
        // false marks token as required, so encoding makes no default check for it.
        classDescriptor.addElement("token", false);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean next = true;
        // If the input has no token, mask stays 0 and token stays null; both go to the constructor
        // unchanged.
        int mask = 0;
        String token = null;
        while (next) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                next = false;
            } else {
                if (index != 0) {
                    // Index 0 is the only element, so any other index is rejected with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                token = input.decodeStringElement(desc, 0);
                // Plain assignment is enough with a single element, because the mask can only be 0
                // or 1.
                mask = 1;
            }
        }
        input.endStructure(desc);
        return new RefreshTokenResponse(mask, token);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RefreshTokenResponse value = (RefreshTokenResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Written without a shouldEncodeElementDefault check, since token is not an optional
        // element.
        output.encodeStringElement(desc, 0, value.token);
        output.endStructure(desc);
    }
}
