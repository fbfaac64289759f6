/*
 * Serializes and deserializes RoomDecorateExitPayload, whose serial form holds two required
 * strings, roomUserId and reason. Decoding accepts the elements in whatever order the decoder
 * yields them and tracks which ones arrived in a two-bit mask. It passes both values and the mask
 * to the payload's constructor. Encoding writes both elements in index order.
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

public final class RoomDecorateExitPayloadSerializer implements GeneratedSerializer {
    public static final RoomDecorateExitPayloadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor takes the
        // serializer itself as its generated serializer. The count of 2 matches the two addElement
        // calls that follow.
        RoomDecorateExitPayloadSerializer roomDecorateExitPayloadSerializer = new RoomDecorateExitPayloadSerializer();
        INSTANCE = roomDecorateExitPayloadSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomDecorateExitPayload", roomDecorateExitPayloadSerializer, 2);
        serialDescriptor.addElement("roomUserId", false);
        serialDescriptor.addElement("reason", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Both strings start as null, so an element that never arrives reaches the constructor as
        // null together with a mask that lacks its bit.
        String roomUserId = null;
        String reason = null;
        boolean reading = true;
        int seen = 0;
        // Index 0 fills roomUserId and sets bit 1, index 1 fills reason and sets bit 2, and -1
        // ends the loop. Any other index throws UnknownFieldException. If the input carries reason
        // before roomUserId, the mask still ends at 3.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    reason = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else {
                    roomUserId = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // The constructor takes the mask between the two strings, so the argument order here
        // differs from the element order.
        return new RoomDecorateExitPayload(roomUserId, seen, reason);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomDecorateExitPayload payload = (RoomDecorateExitPayload) value;
        Intrinsics.checkNotNullParameter(payload, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        CompositeEncoder jsonEncoder = output;
        // Both elements are written unconditionally, and no check for a default value is made.
        jsonEncoder.encodeStringElement(desc, 0, payload.roomUserId);
        jsonEncoder.encodeStringElement(desc, 1, payload.reason);
        output.endStructure(desc);
    }
}
