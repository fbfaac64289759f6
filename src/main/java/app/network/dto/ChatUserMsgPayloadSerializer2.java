/*
 * Converts ChatUserMsgPayload to and from a structured format with kotlinx.serialization, using
 * one shared descriptor of five elements: role, content, client_msg_id, voice_mode and
 * input_modality. Decoding reads elements in whatever order the decoder reports them. It records
 * each element seen as a bit in a mask and passes the mask with the values to the payload's
 * constructor. Encoding always writes content and client_msg_id. It skips role, voice_mode and
 * input_modality when they hold "user", false and "text", unless the format asks for defaults. The
 * single INSTANCE and the descriptor are built once in the static block and reused by every call.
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

public final class ChatUserMsgPayloadSerializer2 implements GeneratedSerializer {

    public static final ChatUserMsgPayloadSerializer2 INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatUserMsgPayloadSerializer2 chatUserMsgPayloadSerializer2 = new ChatUserMsgPayloadSerializer2();
        INSTANCE = chatUserMsgPayloadSerializer2;
        // The count 5 must match the addElement calls below. The second argument of each call
        // marks the element optional, so only content and client_msg_id are required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ChatUserMsgPayload", chatUserMsgPayloadSerializer2, 5);
        pluginGeneratedSerialDescriptor.addElement("role", true);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        pluginGeneratedSerialDescriptor.addElement("client_msg_id", false);
        pluginGeneratedSerialDescriptor.addElement("voice_mode", true);
        pluginGeneratedSerialDescriptor.addElement("input_modality", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order follows the element indices: role, content and client_msg_id as strings,
        // voice_mode as a boolean at index 3, then input_modality as a string.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        String decodeStringElement = null;
        String decodeStringElement2 = null;
        String decodeStringElement3 = null;
        boolean z = false;
        int i = 0;
        boolean z2 = true;
        // Loops until decodeElementIndex returns -1, which marks the end of the structure; any
        // index outside 0..4 throws UnknownFieldException. The bits are role 1, content 2,
        // client_msg_id 4, voice_mode 8 and input_modality 16, so input holding only content and
        // client_msg_id gives i = 2 | 4 = 6.
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z2 = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                decodeStringElement = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                decodeStringElement2 = beginStructure.decodeStringElement(descriptor2, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                z = beginStructure.decodeBooleanElement(descriptor2, 3);
                i |= 8;
            } else {
                if (decodeElementIndex != 4) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                decodeStringElement3 = beginStructure.decodeStringElement(descriptor2, 4);
                i |= 16;
            }
        }
        beginStructure.endStructure(descriptor2);
        // The constructor takes the boolean last, after the four strings, so its argument order
        // differs from the element order. Absent fields reach it as null or false with their bit
        // clear.
        return new ChatUserMsgPayload(i, str, decodeStringElement, decodeStringElement2, decodeStringElement3, z);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ChatUserMsgPayload chatUserMsgPayload = (ChatUserMsgPayload) obj;
        Intrinsics.checkNotNullParameter(chatUserMsgPayload, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);

        String str = chatUserMsgPayload.role;
        // Role is written when the format encodes defaults or when role differs from "user". With
        // defaults off, a role of "user" does not appear in the output.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(str, "user")) {
            beginStructure.encodeStringElement(descriptor2, 0, str);
        }
        
        String str2 = chatUserMsgPayload.content;
        String str3 = chatUserMsgPayload.inputModality;
        boolean z = chatUserMsgPayload.voiceMode;
        
        CompositeEncoder streamEnc = beginStructure;
        // content and client_msg_id are required, so they are written with no default check.
        streamEnc.encodeStringElement(descriptor2, 1, str2);
        streamEnc.encodeStringElement(descriptor2, 2, chatUserMsgPayload.clientMsgId);
        
        // voice_mode is written only when it is true or when defaults are encoded; false is
        // otherwise omitted.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || z) {
            streamEnc.encodeBooleanElement(descriptor2, 3, z);
        }
        
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(str3, "text")) {
            streamEnc.encodeStringElement(descriptor2, 4, str3);
        }
        
        beginStructure.endStructure(descriptor2);
    }
}
