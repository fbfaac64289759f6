/*
 * Encodes and decodes the room AI chat audio-delta DTO for kotlinx.serialization as a singleton
 * GeneratedSerializer. The twelve-element descriptor fixes each element's index; only roomUserId
 * is required, and the other eleven may be absent. deserialize collects each value with a presence
 * bit per index and passes both to the DTO's mask constructor. serialize always writes roomUserId,
 * and writes each other element only when it differs from the value its check compares against or
 * the format asks for defaults. When a default changes, the check here and the value the DTO uses
 * for an absent element both need changing.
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

public final class RoomAiChatAiAudioDeltaDtoSerializer implements GeneratedSerializer {
    public static final RoomAiChatAiAudioDeltaDtoSerializer INSTANCE = new RoomAiChatAiAudioDeltaDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 12 must match the addElement calls. The true flags make every element except
        // roomUserId optional on input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomAiChatAiAudioDeltaDto", INSTANCE, 12);
        serialDescriptor.addElement("roomUserId", false);
        serialDescriptor.addElement("visitorUserId", true);
        serialDescriptor.addElement("epoch", true);
        serialDescriptor.addElement("messageId", true);
        serialDescriptor.addElement("speakerId", true);
        serialDescriptor.addElement("speakerRole", true);
        serialDescriptor.addElement("playOrder", true);
        serialDescriptor.addElement("audioText", true);
        serialDescriptor.addElement("audioB64", true);
        serialDescriptor.addElement("sampleRate", true);
        serialDescriptor.addElement("format", true);
        serialDescriptor.addElement("final", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order mirrors the descriptor: epoch is a long at index 2, playOrder and sampleRate
        // are ints at 6 and 9, and final is a boolean at 11. Every other slot is a string.
        return new KSerializer[]{stringSerializer, stringSerializer, LongSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomAiChatAiAudioDeltaDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        boolean isFinal = false;
        String roomUserId = null;
        String visitorUserId = null;
        String messageId = null;
        String speakerId = null;
        String speakerRole = null;
        String audioText = null;
        String audioB64 = null;
        String format = null;
        // Bit set of the element indices read from the input.
        int seenMask = 0;
        long epoch = 0;
        int sampleRate = 0;
        int playOrder = 0;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // Each case sets bit 1 << index. For example, a message carrying only roomUserId,
            // audioB64 and final yields 1 + 256 + 2048 = 2305.
            switch (index) {
                // -1 signals the end of the structure and is the only way the loop stops.
                case -1:
                    reading = false;
                    break;
                case 0:
                    roomUserId = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    visitorUserId = composite.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    epoch = composite.decodeLongElement(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    messageId = composite.decodeStringElement(descriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    speakerId = composite.decodeStringElement(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    speakerRole = composite.decodeStringElement(descriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    playOrder = composite.decodeIntElement(descriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    audioText = composite.decodeStringElement(descriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    audioB64 = composite.decodeStringElement(descriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    sampleRate = composite.decodeIntElement(descriptor, 9);
                    seenMask |= 512;
                    break;
                case 10:
                    format = composite.decodeStringElement(descriptor, 10);
                    seenMask |= 1024;
                    break;
                case 11:
                    isFinal = composite.decodeBooleanElement(descriptor, 11);
                    seenMask |= 2048;
                    break;
                // An index above 11 cannot match this descriptor, so decoding fails instead of
                // silently losing a field.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Arguments follow descriptor order, with the mask first so that absent elements can be
        // told apart from decoded zeros, nulls and false.
        return new RoomAiChatAiAudioDeltaDto(seenMask, roomUserId, visitorUserId, epoch, messageId, speakerId, speakerRole, playOrder, audioText, audioB64, sampleRate, format, isFinal);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomAiChatAiAudioDeltaDto audioDelta = (RoomAiChatAiAudioDeltaDto) obj;
        SerialDescriptor descriptor = RoomAiChatAiAudioDeltaDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // roomUserId is the one required element, so it is written without a default check.
        composite.encodeStringElement(descriptor, 0, audioDelta.roomUserId);
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(audioDelta.visitorUserId, "")) {
            composite.encodeStringElement(descriptor, 1, audioDelta.visitorUserId);
        }
        // epoch is compared with long zero, so any nonzero epoch is written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || audioDelta.epoch != 0L) {
            composite.encodeLongElement(descriptor, 2, audioDelta.epoch);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(audioDelta.messageId, "")) {
            composite.encodeStringElement(descriptor, 3, audioDelta.messageId);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(audioDelta.speakerId, "")) {
            composite.encodeStringElement(descriptor, 4, audioDelta.speakerId);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(audioDelta.speakerRole, "")) {
            composite.encodeStringElement(descriptor, 5, audioDelta.speakerRole);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || audioDelta.playOrder != 0) {
            composite.encodeIntElement(descriptor, 6, audioDelta.playOrder);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(audioDelta.audioText, "")) {
            composite.encodeStringElement(descriptor, 7, audioDelta.audioText);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(audioDelta.audioB64, "")) {
            composite.encodeStringElement(descriptor, 8, audioDelta.audioB64);
        }
        // sampleRate is omitted only when it is 8000. For example, 16000 is always written, while
        // 8000 is left out unless defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || audioDelta.sampleRate != 8000) {
            composite.encodeIntElement(descriptor, 9, audioDelta.sampleRate);
        }
        // format is skipped when it equals "pcm", so any other format string is written.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(audioDelta.format, "pcm")) {
            composite.encodeStringElement(descriptor, 10, audioDelta.format);
        }
        // final is written only when true or when defaults are forced, because false is the value
        // the check treats as default.
        if (composite.shouldEncodeElementDefault(descriptor, 11) || audioDelta.isFinal) {
            composite.encodeBooleanElement(descriptor, 11, audioDelta.isFinal);
        }
        composite.endStructure(descriptor);
    }
}
