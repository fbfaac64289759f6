/*
 * Converts RoomAiChatDoneDto to and from a structured format with kotlinx.serialization, through
 * one shared instance and a four-element descriptor. Only roomUserId is required; visitorUserId,
 * epoch and serverTime are optional. deserialize reads the elements in any order, records which
 * ones arrived in a bitmask, and passes the mask and values to RoomAiChatDoneDto's mask-taking
 * constructor. serialize always writes roomUserId, and writes the other three only when they
 * differ from their defaults or the encoder asks for defaults. The descriptor indices, the
 * childSerializers order and the index checks in both methods must stay aligned.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomAiChatDoneDtoSerializer implements GeneratedSerializer {
    public static final RoomAiChatDoneDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomAiChatDoneDtoSerializer roomAiChatDoneDtoSerializer = new RoomAiChatDoneDtoSerializer();
        INSTANCE = roomAiChatDoneDtoSerializer;
        // The count 4 must equal the number of addElement calls. The names are the camelCase keys
        // used in the encoded form.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomAiChatDoneDto", roomAiChatDoneDtoSerializer, 4);
        serialDescriptor.addElement("roomUserId", false);
        serialDescriptor.addElement("visitorUserId", true);
        serialDescriptor.addElement("epoch", true);
        serialDescriptor.addElement("serverTime", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor indices: two Strings for the user ids, then two Longs
        // for epoch and serverTime.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomAiChatDoneDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String visitorUserId = null;
        // Values start at null or 0, so an absent element reaches the constructor with that
        // placeholder and with its bit in seen left clear.
        long serverTime = 0;
        boolean reading = true;
        String roomUserId = null;
        long epoch = 0;
        // each bit of seen marks an element that was decoded
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is the library's DECODE_DONE marker, which means no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                roomUserId = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                visitorUserId = composite.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                epoch = composite.decodeLongElement(descriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                serverTime = composite.decodeLongElement(descriptor, 3);
                seen |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Example: input holding only roomUserId and epoch yields seen = 1 | 4 = 5. The
        // constructor then receives null for visitorUserId and 0 for serverTime.
        return new RoomAiChatDoneDto(seen, roomUserId, visitorUserId, epoch, serverTime);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomAiChatDoneDto roomAiChatDoneDto = (RoomAiChatDoneDto) obj;
        Intrinsics.checkNotNullParameter(roomAiChatDoneDto, "value");
        SerialDescriptor descriptor = RoomAiChatDoneDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        String roomUserId = roomAiChatDoneDto.roomUserId;
        long serverTime = roomAiChatDoneDto.serverTime;
        long epoch = roomAiChatDoneDto.epoch;
        String visitorUserId = roomAiChatDoneDto.visitorUserId;
        CompositeEncoder jsonEncoder = composite;
        jsonEncoder.encodeStringElement(descriptor, 0, roomUserId);
        // The defaults are the empty string for visitorUserId and 0 for epoch and serverTime. Each
        // is skipped unless shouldEncodeElementDefault is true or the value differs from its
        // default, so a visitorUserId of "" is omitted when defaults are off.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(visitorUserId, "")) {
            jsonEncoder.encodeStringElement(descriptor, 1, visitorUserId);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 2) || epoch != 0) {
            jsonEncoder.encodeLongElement(descriptor, 2, epoch);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 3) || serverTime != 0) {
            jsonEncoder.encodeLongElement(descriptor, 3, serverTime);
        }
        // The structure is closed only after every element has been written or skipped.
        composite.endStructure(descriptor);
    }
}
