/*
 * Converts GetQRCodeResponse to and from a one-element structure through kotlinx.serialization. A
 * static descriptor names the single required element qr_code_url. deserialize reads elements
 * until the decoder signals the end, and serialize always writes that element. Both methods wrap
 * their work in beginStructure and endStructure on the same descriptor.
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

public final class GetQrCodeResponseSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, so it is already set when it is passed to the
     * descriptor as its serializer.
     */
    public static final GetQrCodeResponseSerializer INSTANCE = new GetQrCodeResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.GetQRCodeResponse", INSTANCE, 1);
        serialDescriptor.addElement("qr_code_url", false);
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
        String qrCodeUrl = null;
        while (reading) {
            // -1 marks the end of the structure; only index 0 is known, and any other index throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                qrCodeUrl = input.decodeStringElement(desc, 0);
                seenMask = 1;
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // seenMask is 1 if qr_code_url was read and 0 otherwise, and the constructor receives it
        // together with a URL that may be null.
        return new GetQRCodeResponse(seenMask, qrCodeUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GetQRCodeResponse response = (GetQRCodeResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // The field qrCodeImageUrl is written under the element name qr_code_url, which comes from
        // the descriptor.
        composite.encodeStringElement(desc, 0, response.qrCodeImageUrl);
        composite.endStructure(desc);
    }
}
