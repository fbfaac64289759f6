/*
 * Converts chat-completion payloads to and from the kotlinx.serialization element stream using one
 * shared descriptor of five named elements. The static block builds that descriptor, and both
 * deserialize and serialize read it, so it must finish before either runs. Decoding stores each
 * element in a local, records which elements arrived in a bit mask, and passes both to the
 * ChatCompletedPayload constructor. Encoding always writes msg_id and content, and skips the other
 * three elements when they hold their default values.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChatCompletedPayloadSerializer implements GeneratedSerializer {
    public static final ChatCompletedPayloadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatCompletedPayloadSerializer serializer = new ChatCompletedPayloadSerializer();
        INSTANCE = serializer;
        // The order of the elements added below fixes indexes 0 to 4, which deserialize switches
        // on and serialize writes. The boolean marks whether an element may be missing from the
        // input, so only msg_id and content are required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ChatCompletedPayload", serializer, 5);
        pluginGeneratedSerialDescriptor.addElement("msg_id", false);
        pluginGeneratedSerialDescriptor.addElement("server_msg_id", true);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        pluginGeneratedSerialDescriptor.addElement("finish_reason", true);
        pluginGeneratedSerialDescriptor.addElement("client_msg_id", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringType = StringSerializer.INSTANCE;
        LongSerializer longType = LongSerializer.INSTANCE;
        // There is one serializer per element index, in descriptor order. Only index 4,
        // client_msg_id, is wrapped so that it accepts null.
        return new KSerializer[]{stringType, longType, stringType, stringType, BuiltinSerializersKt.getNullable(stringType)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // Reading element n sets bit n, so input carrying only msg_id and content gives 1 | 4 = 5.
        int bitMask = 0;
        String message = null;
        String finishReason = null;
        String clientMsgId = null;
        long serverMsgId = 0;
        boolean isDecoding = true;
        String msgId = null;
        while (isDecoding) {
            // An index of -1 means the structure has no more elements. A repeated key overwrites
            // the earlier value, and an index outside 0 to 4 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index == -1) {
                isDecoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index == 4) {
                                bitMask |= 16;
                                // The current value is passed in as the previous value, which the
                                // decoder may merge with.
                                clientMsgId = (String) compositeDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, clientMsgId);
                            } else {
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            bitMask |= 8;
                            finishReason = compositeDecoder.decodeStringElement(desc, 3);
                        }
                    } else {
                        bitMask |= 4;
                        message = compositeDecoder.decodeStringElement(desc, 2);
                    }
                } else {
                    bitMask |= 2;
                    serverMsgId = compositeDecoder.decodeLongElement(desc, 1);
                }
            } else {
                bitMask |= 1;
                msgId = compositeDecoder.decodeStringElement(desc, 0);
            }
        }
        compositeDecoder.endStructure(desc);
        // The constructor takes the mask first and then the values in its own order: the long
        // comes before the three strings. The local named message carries the content element.
        return new ChatCompletedPayload(bitMask, serverMsgId, msgId, message, finishReason, clientMsgId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ChatCompletedPayload item = (ChatCompletedPayload) value;
        Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String message = item.msgId;
        String clientMsgId = item.clientMsgId;
        String finishReason = item.finishReason;
        long serverMsgId = item.serverMsgId;
        CompositeEncoder jsonOutput = output;
        jsonOutput.encodeStringElement(desc, 0, message);
        // shouldEncodeElementDefault reports whether the format is set to write default values.
        // When it is not, server_msg_id is left out while it is 0.
        if (jsonOutput.shouldEncodeElementDefault(desc, 1) || serverMsgId != 0) {
            jsonOutput.encodeLongElement(desc, 1, serverMsgId);
        }
        jsonOutput.encodeStringElement(desc, 2, item.content);
        // finish_reason is skipped only when it equals "stop". A payload with serverMsgId 0,
        // finishReason "stop" and a null clientMsgId therefore encodes as just msg_id and content.
        if (jsonOutput.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(finishReason, "stop")) {
            jsonOutput.encodeStringElement(desc, 3, finishReason);
        }
        if (jsonOutput.shouldEncodeElementDefault(desc, 4) || clientMsgId != null) {
            jsonOutput.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, clientMsgId);
        }
        output.endStructure(desc);
    }
}
