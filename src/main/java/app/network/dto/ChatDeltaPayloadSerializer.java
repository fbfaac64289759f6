/*
 * Converts a chat delta payload between its object form and a three-element serial structure. The
 * elements are content and msg_id, which the descriptor marks as not optional, and a nullable
 * client_msg_id that may be left out. The static descriptor fixes element names and indices, and
 * childSerializers lists one serializer per index in the same order. deserialize reads elements in
 * any order into locals and passes a presence mask to the ChatDeltaPayload constructor; serialize
 * writes them back by index. INSTANCE is assigned before the static block runs, so the descriptor
 * can name it as its owner.
 */
package app.network.dto;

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
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ChatDeltaPayloadSerializer implements GeneratedSerializer {
    public static final ChatDeltaPayloadSerializer INSTANCE = new ChatDeltaPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 3 must match the number of addElement calls below; the boolean on each call
        // marks whether that element may be absent from the input.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ChatDeltaPayload", INSTANCE, 3);
        generatedDescriptor.addElement("content", false);
        generatedDescriptor.addElement("msg_id", false);
        generatedDescriptor.addElement("client_msg_id", true);
        descriptor = generatedDescriptor;
    }

    @Override 
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 2 is wrapped with getNullable so client_msg_id may hold null; indices 0 and 1 are
        // plain strings.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override 
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptorObj = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptorObj);
        String content = null;
        boolean decoding = true;
        int shouldBeDecoded = 0;
        String msgId = null;
        String clientMsgId = null;
        // Loops until decodeElementIndex reports -1, the end of the structure; elements may arrive
        // in any order and each sets its own bit. For example, input holding only content and
        // msg_id leaves the mask at 1|2 = 3 and clientMsgId null.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptorObj);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                content = beginStructure.decodeStringElement(descriptorObj, 0);
                shouldBeDecoded |= 1;
            } else if (index == 1) {
                msgId = beginStructure.decodeStringElement(descriptorObj, 1);
                shouldBeDecoded |= 2;
            } else if (index == 2) {
                // The current local is passed as the old value, and the result is cast because
                // decodeNullableSerializableElement returns Object.
                clientMsgId = (String) beginStructure.decodeNullableSerializableElement(descriptorObj, 2, StringSerializer.INSTANCE, clientMsgId);
                shouldBeDecoded |= 4;
            } else {
                // Any index beyond the three declared elements fails decoding instead of being
                // skipped.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the object is built, so the decoder finishes consuming
        // the input first.
        beginStructure.endStructure(descriptorObj);
        // The mask tells the constructor which of the three values were actually read, since an
        // unread local is indistinguishable from a null one.
        return new ChatDeltaPayload(shouldBeDecoded, content, msgId, clientMsgId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public final void serialize(Encoder encoder, Object obj) {
        ChatDeltaPayload value = (ChatDeltaPayload) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptorObj = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptorObj);
        String content = value.content;
        String clientMsgId = value.clientMsgId;
        CompositeEncoder jsonOutput = output;
        // Content and msg_id are written unconditionally, in descriptor order.
        jsonOutput.encodeStringElement(descriptorObj, 0, content);
        jsonOutput.encodeStringElement(descriptorObj, 1, value.msgId);
        // The client message id is written only when set or when defaults are encoded
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 2) || clientMsgId != null) {
            jsonOutput.encodeNullableSerializableElement(descriptorObj, 2, StringSerializer.INSTANCE, clientMsgId);
        }
        output.endStructure(descriptorObj);
    }
}
