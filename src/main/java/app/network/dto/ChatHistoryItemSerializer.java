/*
 * Converts ChatHistoryItem objects to and from kotlinx.serialization's structured format, using
 * eight elements with snake_case keys. The static descriptor fixes each element's index and name,
 * and childSerializers lists the matching element types in the same index order. deserialize reads
 * the elements in any order into locals and records which ones arrived. serialize always writes
 * all eight in index order. The single INSTANCE is shared, so the descriptor is built once, when
 * the class loads.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ChatHistoryItemSerializer implements GeneratedSerializer {
    public static final ChatHistoryItemSerializer INSTANCE = new ChatHistoryItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // All eight elements are registered as non-optional (false). Their index order must match
        // childSerializers, the deserialize cases and the serialize writes, or values land in the
        // wrong fields.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixtabex.carpet.data.network.dto.ChatHistoryItem", INSTANCE, 8);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("session_id", false);
        generatedDescriptor.addElement("role", false);
        generatedDescriptor.addElement("modality", false);
        generatedDescriptor.addElement("content", false);
        generatedDescriptor.addElement("energy_cost", false);
        generatedDescriptor.addElement("client_msg_id", false);
        generatedDescriptor.addElement("created_at", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[8];
        // Indices 0 and 1 (id, session_id) are longs and index 5 (energy_cost) is an int. The rest
        // are strings, which mirrors the decode and encode calls below.
        serializers[1] = serializers[0] = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        serializers[4] = stringSerializer;
        serializers[5] = IntSerializer.INSTANCE;
        serializers[6] = stringSerializer;
        serializers[7] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ChatHistoryItemSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit mask of the fields found in the input
        int seen = 0;
        int energyCost = 0;
        long id = 0L;
        long sessionId = 0L;
        String role = null;
        String modality = null;
        String content = null;
        String clientMsgId = null;
        String createdAt = null;
        int reading = 1;
        // The loop runs until decodeElementIndex returns -1, meaning no more elements. If a key
        // appears twice, it is decoded again and the later value overwrites the earlier one.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            // Each case sets bit 1 << index. For example, input holding only id, role and content
            // ends with seen = 1 | 4 | 0x10 = 0x15.
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    id = input.decodeLongElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    sessionId = input.decodeLongElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    role = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    modality = input.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    content = input.decodeStringElement(descriptor, 4);
                    seen |= 0x10;
                    continue;
                case 5:
                    energyCost = input.decodeIntElement(descriptor, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    clientMsgId = input.decodeStringElement(descriptor, 6);
                    seen |= 0x40;
                    continue;
                case 7:
                    createdAt = input.decodeStringElement(descriptor, 7);
                    seen |= 0x80;
                    continue;
                default:
                    // An index outside 0..7 matches no known element, so decoding stops with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must come after the loop so the decoder finishes the structure before the
        // object is built.
        input.endStructure(descriptor);
        // The mask goes first so the ChatHistoryItem constructor can tell which locals were read.
        // Unseen strings are still null here and unseen numbers are still 0.
        return new ChatHistoryItem(seen, id, sessionId, role, modality, content, energyCost, clientMsgId, createdAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ChatHistoryItem item = (ChatHistoryItem) value;
        // The cast runs before the null check, so a null value passes the cast and then fails
        // checkNotNullParameter.
        Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor descriptor = ChatHistoryItemSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        long id = item.id;
        // Every field is written unconditionally, in index order 0 to 7, with no
        // shouldEncodeElementDefault checks.
        CompositeEncoder jsonOutput = output;
        jsonOutput.encodeLongElement(descriptor, 0, id);
        jsonOutput.encodeLongElement(descriptor, 1, item.sessionId);
        jsonOutput.encodeStringElement(descriptor, 2, item.role);
        jsonOutput.encodeStringElement(descriptor, 3, item.modality);
        jsonOutput.encodeStringElement(descriptor, 4, item.content);
        jsonOutput.encodeIntElement(descriptor, 5, item.energyCost);
        jsonOutput.encodeStringElement(descriptor, 6, item.clientMsgId);
        jsonOutput.encodeStringElement(descriptor, 7, item.createdAt);
        output.endStructure(descriptor);
    }
}
