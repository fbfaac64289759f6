/*
 * Converts UserAvatarUpdateResponse to and from a structure with a single optional string element,
 * avatar. deserialize loops until the decoder reports the end, then passes a one-bit presence mask
 * and the value to the response constructor. serialize writes the element only when it is needed.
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

public final class UserAvatarUpdateResponseSerializer implements GeneratedSerializer {
    public static final UserAvatarUpdateResponseSerializer INSTANCE = new UserAvatarUpdateResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.UserAvatarUpdateResponse", INSTANCE, 1);
        // The element is marked optional, so the decoder accepts input with no avatar and the mask
        // stays 0.
        serialDescriptor.addElement("avatar", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        int seenMask = 0;
        String avatar = null;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                // Only index 0 is known; other indices throw UnknownFieldException, and -1 ends
                // the loop.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                avatar = input.decodeStringElement(desc, 0);
                // Assigning 1 instead of OR-ing is enough because there is only one element.
                seenMask = 1;
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // When the input has no avatar, avatar is null and seenMask is 0 when the constructor
        // runs.
        return new UserAvatarUpdateResponse(seenMask, avatar);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserAvatarUpdateResponse response = (UserAvatarUpdateResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        String avatar = response.avatar;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // the avatar is written only when it differs from its default
        if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(avatar, "")) {
            composite.encodeStringElement(desc, 0, avatar);
        }
        composite.endStructure(desc);
    }
}
