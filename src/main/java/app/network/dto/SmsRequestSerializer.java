/*
 * Converts SMSRequest to and from a four-element structure through kotlinx.serialization.
 * userMobile is the only required element; codeDevice is an int, and codeChannel and sendFor are
 * strings, all optional. deserialize gathers the values plus a presence mask for the SMSRequest
 * constructor. serialize leaves out any optional element equal to the default it is compared
 * against, unless the format asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SmsRequestSerializer implements GeneratedSerializer {
    public static final SmsRequestSerializer INSTANCE = new SmsRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.SMSRequest", INSTANCE, 4);
        serialDescriptor.addElement("userMobile", false);
        serialDescriptor.addElement("codeDevice", true);
        serialDescriptor.addElement("codeChannel", true);
        serialDescriptor.addElement("sendFor", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position equals element index, so index 1 must stay IntSerializer to match
        // decodeIntElement and encodeIntElement.
        return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String userMobile = null;
        String codeChannel = null;
        String sendFor = null;
        // bit n is set once the field at index n has been read
        int seenMask = 0;
        // codeDevice starts at 0, not the 1 that serialize treats as its default; the mask bit
        // tells the constructor whether a value was actually read.
        int codeDevice = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    userMobile = input.decodeStringElement(desc, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    codeDevice = input.decodeIntElement(desc, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    codeChannel = input.decodeStringElement(desc, 2);
                    seenMask |= 4;
                } else {
                    // Any index other than -1 or 0 to 3 throws UnknownFieldException.
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    sendFor = input.decodeStringElement(desc, 3);
                    seenMask |= 8;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // Argument order differs from element order: the mask comes first, then codeDevice ahead
        // of userMobile, then codeChannel and sendFor.
        return new SMSRequest(seenMask, codeDevice, userMobile, codeChannel, sendFor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SMSRequest request = (SMSRequest) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String userMobile = request.userMobile;
        String sendFor = request.sendFor;
        String codeChannel = request.codeChannel;
        int codeDevice = request.codeDevice;
        CompositeEncoder output = composite;
        output.encodeStringElement(desc, 0, userMobile);
        // optional fields are written only when they differ from their defaults
        if (output.shouldEncodeElementDefault(desc, 1) || codeDevice != 1) {
            output.encodeIntElement(desc, 1, codeDevice);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(codeChannel, "JDOVPET")) {
            output.encodeStringElement(desc, 2, codeChannel);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(sendFor, "jdo-login")) {
            output.encodeStringElement(desc, 3, sendFor);
        }
        composite.endStructure(desc);
    }
}
