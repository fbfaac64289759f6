/*
 * Converts ChatTtsReplayPayload to and from a two-element kotlinx.serialization structure in which
 * msg_id and content are both required strings. The static block builds the descriptor once, and
 * childSerializers, deserialize and serialize all address elements by position: 0 is msg_id and 1
 * is content. deserialize records in a bit mask which elements arrived and passes that mask to the
 * payload constructor along with the values.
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

public final class ChatTtsReplayPayloadSerializer implements GeneratedSerializer {
    public static final ChatTtsReplayPayloadSerializer INSTANCE = new ChatTtsReplayPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element order here fixes the indices used in every method below, and the false flag
        // marks each element as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ChatTtsReplayPayload", INSTANCE, 2);
        serialDescriptor.addElement("msg_id", false);
        serialDescriptor.addElement("content", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both elements are plain strings, so one serializer instance fills both slots.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ChatTtsReplayPayloadSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String msgId = null;
        boolean reading = true;
        // Bit value 1 is set when msg_id is read and bit value 2 when content is read; for
        // example, input carrying only content ends with seenMask 2.
        int seenMask = 0;
        String content = null;
        while (reading) {
            // A return of -1 means the structure has no more elements, and any index other than 0
            // or 1 is rejected with UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    content = compositeDecoder.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    continue;
                }
                msgId = compositeDecoder.decodeStringElement(descriptor, 0);
                seenMask |= 1;
                continue;
            }
            reading = false;
        }
        compositeDecoder.endStructure(descriptor);
        // The argument order is msgId, then the mask, then content, which is not the element
        // order.
        return new ChatTtsReplayPayload(msgId, seenMask, content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ChatTtsReplayPayload payload = (ChatTtsReplayPayload) value;
        Intrinsics.checkNotNullParameter(payload, "value");
        SerialDescriptor descriptor = ChatTtsReplayPayloadSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        String msgId = payload.msgId;
        // Both strings are written unconditionally and in descriptor order, because neither
        // element is optional.
        compositeEncoder.encodeStringElement(descriptor, 0, msgId);
        compositeEncoder.encodeStringElement(descriptor, 1, payload.content);
        compositeEncoder.endStructure(descriptor);
    }
}
