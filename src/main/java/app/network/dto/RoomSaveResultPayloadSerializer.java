/*
 * Converts RoomSaveResultPayload to and from kotlinx.serialization formats as a required boolean
 * success and an optional message string. The static block creates the single INSTANCE and its
 * descriptor. deserialize collects elements into locals and a presence mask. serialize always
 * writes success and writes message only when it differs from its default.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomSaveResultPayloadSerializer implements GeneratedSerializer {
    public static final RoomSaveResultPayloadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomSaveResultPayloadSerializer roomSaveResultPayloadSerializer = new RoomSaveResultPayloadSerializer();
        INSTANCE = roomSaveResultPayloadSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomSaveResultPayload", roomSaveResultPayloadSerializer, 2);
        // success is added with false, which marks it required, and message with true, which marks
        // it optional. The element indexes follow this order.
        pluginDescriptor.addElement("success", false);
        pluginDescriptor.addElement("message", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String message = null;
        boolean reading = true;
        // Each bit records which element was present in the input.
        int mask = 0;
        // success starts as false, so if the input lacks it the local still reads false. Only the
        // mask bit shows whether it was present.
        boolean success = false;
        // Reads elements until the decoder returns -1. Example: input holding only message ends
        // with mask 2 and success false.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                success = composite.decodeBooleanElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                message = composite.decodeStringElement(desc, 1);
                mask |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The constructor takes message first, then the mask, then success, which is not the
        // element order.
        return new RoomSaveResultPayload(message, mask, success);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomSaveResultPayload value = (RoomSaveResultPayload) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        boolean success = value.success;
        String message = value.message;
        // success has no default test and is written even when it is false.
        composite.encodeBooleanElement(desc, 0, success);
        // message is skipped when it equals its default, the empty string, unless the format
        // requests defaults.
        if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(message, "")) {
            composite.encodeStringElement(desc, 1, message);
        }
        composite.endStructure(desc);
    }
}
