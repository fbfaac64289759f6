/*
 * Converts RoomAiChatInterruptRequest to and from kotlinx.serialization formats as four string
 * elements: roomUserId, visitorUserId, reason and clientEventId. The static block builds the
 * single INSTANCE and its descriptor. deserialize and serialize both address elements by the
 * indexes fixed there. Only roomUserId is marked required. The other three are written only when
 * they differ from their defaults or when the format asks for defaults.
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

public final class RoomAiChatInterruptRequestSerializer implements GeneratedSerializer {
    public static final RoomAiChatInterruptRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomAiChatInterruptRequestSerializer roomAiChatInterruptRequestSerializer = new RoomAiChatInterruptRequestSerializer();
        INSTANCE = roomAiChatInterruptRequestSerializer;
        // The count of 4 must match the addElement calls. roomUserId is added with false, so the
        // descriptor reports it as required.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomAiChatInterruptRequest", roomAiChatInterruptRequestSerializer, 4);
        pluginDescriptor.addElement("roomUserId", false);
        pluginDescriptor.addElement("visitorUserId", true);
        pluginDescriptor.addElement("reason", true);
        pluginDescriptor.addElement("clientEventId", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // A single string serializer serves all four elements, in descriptor order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Each bit records which element was present in the input.
        int mask = 0;
        String roomUserId = null;
        String visitorUserId = null;
        String reason = null;
        String clientEventId = null;
        boolean reading = true;
        // Reads indexes until the decoder returns -1, storing each string in its own local and
        // setting its bit. Example: input with roomUserId and reason gives mask 1 | 4 = 5, leaving
        // visitorUserId and clientEventId null.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                roomUserId = composite.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                visitorUserId = composite.decodeStringElement(desc, 1);
                mask |= 2;
            } else if (index == 2) {
                reason = composite.decodeStringElement(desc, 2);
                mask |= 4;
            } else if (index == 3) {
                clientEventId = composite.decodeStringElement(desc, 3);
                mask |= 8;
            } else {
                // An index this descriptor does not define aborts decoding with an exception.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // No required-field check happens here. The mask goes to the constructor together with the
        // four values.
        return new RoomAiChatInterruptRequest(mask, roomUserId, visitorUserId, reason, clientEventId);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomAiChatInterruptRequest value = (RoomAiChatInterruptRequest) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String roomUserId = value.roomUserId;
        String clientEventId = value.clientEventId;
        String reason = value.reason;
        String visitorUserId = value.visitorUserId;
        // roomUserId is required, so it is written on every call with no default test.
        composite.encodeStringElement(desc, 0, roomUserId);
        // Optional elements are written only when they differ from their defaults.
        if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(visitorUserId, "")) {
            composite.encodeStringElement(desc, 1, visitorUserId);
        }
        // reason has a non-empty default. A reason equal to human_speech_start is left out unless
        // defaults are requested, and any other reason, including an empty one, is written.
        if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(reason, "human_speech_start")) {
            composite.encodeStringElement(desc, 2, reason);
        }
        // clientEventId follows the same rule as visitorUserId, with the empty string as its
        // default.
        if (composite.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(clientEventId, "")) {
            composite.encodeStringElement(desc, 3, clientEventId);
        }
        composite.endStructure(desc);
    }
}
