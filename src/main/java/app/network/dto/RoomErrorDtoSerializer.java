/*
 * Encodes and decodes room error objects with a four-element descriptor in which every element is
 * optional, so an empty object decodes without error. deserialize records each element it reads in
 * a presence mask for the RoomErrorDto constructor. serialize compares each field with its default
 * and writes only the fields that differ, unless the format is set to write defaults.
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

public final class RoomErrorDtoSerializer implements GeneratedSerializer {
    public static final RoomErrorDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomErrorDtoSerializer serializer = new RoomErrorDtoSerializer();
        INSTANCE = serializer;
        // Every element is added as optional, so no combination of present keys is rejected here.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomErrorDto", serializer, 4);
        pluginGeneratedSerialDescriptor.addElement("code", true);
        pluginGeneratedSerialDescriptor.addElement("msg", true);
        pluginGeneratedSerialDescriptor.addElement("msg_key", true);
        pluginGeneratedSerialDescriptor.addElement("message", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringType = StringSerializer.INSTANCE;
        // code is the only integer element; the three text elements use the non-null string
        // serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, stringType, stringType, stringType};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        int code = 0;
        // Bit values 1, 2, 4 and 8 mark code, msg, msg_key and message, so input carrying only msg
        // gives a mask of 2.
        int bitMask = 0;
        String message = null;
        String msg = null;
        boolean isDecoding = true;
        String msgKey = null;
        while (isDecoding) {
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index == -1) {
                isDecoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            bitMask |= 8;
                            message = compositeDecoder.decodeStringElement(desc, 3);
                        } else {
                            // An index above 3 does not belong to this descriptor and aborts
                            // decoding.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        bitMask |= 4;
                        msgKey = compositeDecoder.decodeStringElement(desc, 2);
                    }
                } else {
                    bitMask |= 2;
                    msg = compositeDecoder.decodeStringElement(desc, 1);
                }
            } else {
                code = compositeDecoder.decodeIntElement(desc, 0);
                bitMask |= 1;
            }
        }
        compositeDecoder.endStructure(desc);
        // The constructor takes the mask, then code, then the strings in index order.
        return new RoomErrorDto(bitMask, code, msg, msgKey, message);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomErrorDto item = (RoomErrorDto) value;
        Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // code counts as default at -1. An error with code -1, msg "timeout", an empty msgKey and
        // message "timeout" therefore encodes as just msg.
        if (output.shouldEncodeElementDefault(desc, 0) || item.code != -1) {
            output.encodeIntElement(desc, 0, item.code);
        }
        // msg and msg_key are omitted when they are empty.
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(item.msg, "")) {
            output.encodeStringElement(desc, 1, item.msg);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(item.msgKey, "")) {
            output.encodeStringElement(desc, 2, item.msgKey);
        }
        // "message" defaults to "msg", so it is only written when it differs
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(item.message, item.msg)) {
            output.encodeStringElement(desc, 3, item.message);
        }
        output.endStructure(desc);
    }
}
