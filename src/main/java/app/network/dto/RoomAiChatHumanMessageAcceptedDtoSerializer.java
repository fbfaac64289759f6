/*
 * Converts RoomAiChatHumanMessageAcceptedDto to and from a six-element structure in which only
 * roomUserId is required. deserialize stores each element the decoder reports in a local and sets
 * its bit in seen, then hands both to the DTO's bitmask constructor. serialize always writes
 * roomUserId. It writes each optional element only when defaults are being encoded or the value
 * differs from "" or 0, so elements holding those values can be absent from the output.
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
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class RoomAiChatHumanMessageAcceptedDtoSerializer implements GeneratedSerializer {
    public static final RoomAiChatHumanMessageAcceptedDtoSerializer instance = new RoomAiChatHumanMessageAcceptedDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The six addElement calls fix indices 0 to 5. childSerializers, the decode switch and the
        // element numbers in serialize all depend on this order.
        PluginGeneratedSerialDescriptor object = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomAiChatHumanMessageAcceptedDto", instance, 6);
        object.addElement("roomUserId", false);
        object.addElement("visitorUserId", true);
        object.addElement("epoch", true);
        object.addElement("messageId", true);
        object.addElement("content", true);
        object.addElement("serverTime", true);
        descriptor = object;
    }

    @Override
    public KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index order: roomUserId, visitorUserId, epoch, messageId, content, serverTime, matching
        // string, string, long, string, string, long.
        return new KSerializer[]{stringSerializer, stringSerializer, longSerializer, stringSerializer, stringSerializer, longSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        // bitmask of the fields present in the input
        int seen = 0;
        // These starting values are placeholders. seen tells the DTO constructor which ones were
        // actually read.
        String roomUserId = null;
        String visitorUserId = null;
        String messageId = null;
        String content = null;
        long epoch = 0L;
        long serverTime = 0L;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 signals the end of the structure.
                case -1:
                    reading = false;
                    break;
                case 0:
                    roomUserId = input.decodeStringElement(desc, 0);
                    // Each case sets bit 1 << index. For example, input with roomUserId and
                    // content gives seen = 1 | 16 = 17.
                    seen |= 1;
                    break;
                case 1:
                    visitorUserId = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    epoch = input.decodeLongElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    messageId = input.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    content = input.decodeStringElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    serverTime = input.decodeLongElement(desc, 5);
                    seen |= 32;
                    break;
                default:
                    // Indices outside 0 to 5 are rejected rather than skipped.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new RoomAiChatHumanMessageAcceptedDto(seen, roomUserId, visitorUserId, epoch, messageId, content, serverTime);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RoomAiChatHumanMessageAcceptedDto dto = (RoomAiChatHumanMessageAcceptedDto) value;
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        String roomUserId = dto.roomUserId;
        long serverTime = dto.serverTime;
        String content = dto.content;
        String messageId = dto.messageId;
        long epoch = dto.epoch;
        String visitorUserId = dto.visitorUserId;
        CompositeEncoder jsonOutput = output;
        // Element 0 is required, so it is always written.
        jsonOutput.encodeStringElement(desc, 0, roomUserId);
        // optional fields are written only when they differ from their defaults
        if (jsonOutput.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(visitorUserId, "")) {
            jsonOutput.encodeStringElement(desc, 1, visitorUserId);
        }
        // epoch and serverTime treat 0 as the value to omit. A zero epoch is written only when
        // defaults are encoded.
        if (jsonOutput.shouldEncodeElementDefault(desc, 2) || epoch != 0) {
            jsonOutput.encodeLongElement(desc, 2, epoch);
        }
        if (jsonOutput.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(messageId, "")) {
            jsonOutput.encodeStringElement(desc, 3, messageId);
        }
        if (jsonOutput.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(content, "")) {
            jsonOutput.encodeStringElement(desc, 4, content);
        }
        if (jsonOutput.shouldEncodeElementDefault(desc, 5) || serverTime != 0) {
            jsonOutput.encodeLongElement(desc, 5, serverTime);
        }
        output.endStructure(desc);
    }
}
