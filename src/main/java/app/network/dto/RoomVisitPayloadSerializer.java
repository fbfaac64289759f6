/*
 * Converts RoomVisitPayload to and from a form with one optional string element, roomUserId.
 * Decoding records whether the element appeared and leaves the payload's constructor to handle the
 * case where it did not. Encoding leaves the element out when it equals the empty string, unless
 * the encoder asks for defaults to be written.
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

public final class RoomVisitPayloadSerializer implements GeneratedSerializer {
    public static final RoomVisitPayloadSerializer instance = new RoomVisitPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomVisitPayload", instance, 1);
        // The true argument marks roomUserId as optional. This lets decoding finish with a mask of
        // 0 and lets serialize skip the element.
        serialDescriptor.addElement("roomUserId", true);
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
        String roomUserId = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                roomUserId = input.decodeStringElement(desc, 0);
                // The mask is assigned rather than OR-ed, which gives the same value, 1, because
                // the structure has only one element.
                seen = 1;
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // When the element never appeared, the constructor receives a mask of 0 and a null
        // roomUserId.
        return new RoomVisitPayload(seen, roomUserId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomVisitPayload payload = (RoomVisitPayload) value;
        Intrinsics.checkNotNullParameter(payload, "value");
        String roomUserId = payload.roomUserId;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // shouldEncodeElementDefault is consulted first. When it returns false and roomUserId
        // equals "", nothing is written for the element, so the output then carries no roomUserId
        // at all.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(roomUserId, "")) {
            output.encodeStringElement(desc, 0, roomUserId);
        }
        output.endStructure(desc);
    }
}
