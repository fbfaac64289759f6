/*
 * Maps the chat audio delta payload to and from its nine wire fields. A shared singleton holds one
 * descriptor, and its element order fixes the index that childSerializers, deserialize and
 * serialize all use for each field. Decoding reads elements in whatever order the input gives,
 * records each one seen as a bit in a mask, and hands the mask with the values to the payload
 * constructor. Encoding always writes msg_id, audio_b64 and sample_rate. It writes the six
 * optional fields only when they differ from the value tested for each, or when the format asks
 * for defaults.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ChatAudioDeltaPayloadSerializer implements GeneratedSerializer {
    /**
     * Built once in the static block. A field's index is its position in addElement order, so
     * msg_id is 0 and final is 8.
     */
    private static final SerialDescriptor descriptor;
    /**
     * This initialiser runs before the static block below, so the descriptor is handed a non-null
     * INSTANCE as its serializer.
     */
    public static final ChatAudioDeltaPayloadSerializer INSTANCE = new ChatAudioDeltaPayloadSerializer();

    static {
        // The count 9 must match the addElement calls that follow. The second argument of each
        // call marks the element optional (true) or required (false), which leaves msg_id,
        // audio_b64 and sample_rate required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ChatAudioDeltaPayload", INSTANCE, 9);
        serialDescriptor.addElement("msg_id", false);
        serialDescriptor.addElement("client_msg_id", true);
        serialDescriptor.addElement("audio_b64", false);
        serialDescriptor.addElement("sample_rate", false);
        serialDescriptor.addElement("format", true);
        serialDescriptor.addElement("seq", true);
        serialDescriptor.addElement("total_bytes", true);
        serialDescriptor.addElement("finish_reason", true);
        serialDescriptor.addElement("final", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The entries follow the element indexes. Only client_msg_id at index 1 is wrapped as
        // nullable, so a null value is accepted for that element alone.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, IntSerializer.INSTANCE, stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit i is set when element i is read. For example, input with only msg_id, audio_b64 and
        // sample_rate gives 1 | 4 | 8 = 13.
        int seenMask = 0;
        String msgId = null;
        String clientMsgId = null;
        String audioB64 = null;
        String format = null;
        String finishReason = null;
        int sampleRate = 0;
        long seq = 0;
        long totalBytes = 0;
        boolean isFinal = false;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's signal that the object has no more elements.
                case -1:
                    reading = false;
                    break;
                case 0:
                    msgId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // The current clientMsgId is passed in as the previous value, and the decoded
                    // result may be null.
                    clientMsgId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, clientMsgId);
                    seenMask |= 2;
                    break;
                case 2:
                    audioB64 = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    sampleRate = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    format = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    seq = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    totalBytes = compositeDecoder.decodeLongElement(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    finishReason = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    isFinal = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                // Any index outside 0..8 is rejected rather than skipped.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure is called after the loop and before the object is built, so the decoder
        // finishes the enclosing object first.
        compositeDecoder.endStructure(serialDescriptor);
        // Locals for elements that never appeared still hold null, 0 or false here. The mask tells
        // the constructor which values were actually read.
        return new ChatAudioDeltaPayload(seenMask, msgId, clientMsgId, audioB64, sampleRate, format, seq, totalBytes, finishReason, isFinal);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChatAudioDeltaPayload chatAudioDeltaPayload = (ChatAudioDeltaPayload) obj;
        Intrinsics.checkNotNullParameter(chatAudioDeltaPayload, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String msgId = chatAudioDeltaPayload.msgId;
        boolean isFinal = chatAudioDeltaPayload.isFinal;
        String finishReason = chatAudioDeltaPayload.finishReason;
        long totalBytes = chatAudioDeltaPayload.totalBytes;
        long seq = chatAudioDeltaPayload.seq;
        String format = chatAudioDeltaPayload.format;
        String clientMsgId = chatAudioDeltaPayload.clientMsgId;
        CompositeEncoder jsonEncoder = compositeEncoder;
        jsonEncoder.encodeStringElement(serialDescriptor, 0, msgId);
        // shouldEncodeElementDefault lets the format force defaults out. Otherwise a null
        // clientMsgId is left out of the output.
        if (jsonEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || clientMsgId != null) {
            jsonEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, clientMsgId);
        }
        jsonEncoder.encodeStringElement(serialDescriptor, 2, chatAudioDeltaPayload.audioB64);
        jsonEncoder.encodeIntElement(serialDescriptor, 3, chatAudioDeltaPayload.sampleRate);
        // format is skipped when it equals "pcm". For example, "opus" is written and "pcm" is not.
        if (jsonEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(format, "pcm")) {
            jsonEncoder.encodeStringElement(serialDescriptor, 4, format);
        }
        // seq and totalBytes are skipped at 0, finishReason when empty and final when false. A
        // chunk with seq 7 and the other three at those values writes only seq among them.
        if (jsonEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || seq != 0) {
            jsonEncoder.encodeLongElement(serialDescriptor, 5, seq);
        }
        if (jsonEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || totalBytes != 0) {
            jsonEncoder.encodeLongElement(serialDescriptor, 6, totalBytes);
        }
        if (jsonEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(finishReason, "")) {
            jsonEncoder.encodeStringElement(serialDescriptor, 7, finishReason);
        }
        if (jsonEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || isFinal) {
            jsonEncoder.encodeBooleanElement(serialDescriptor, 8, isFinal);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
