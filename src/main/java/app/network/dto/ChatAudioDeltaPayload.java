/*
 * Holds one decoded chunk of streamed chat audio, built by the serialization plugin's constructor
 * from a presence bitmask. The constructor first checks that the required bits are set. It then
 * takes each optional field from the input or falls back to a fixed default, so every final field
 * is assigned exactly once. equals, hashCode and toString each walk the nine fields in declaration
 * order, so a change to the field list must be mirrored in all three.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChatAudioDeltaPayload {
    public static final ResponseSerializerCompanion Companion = new ResponseSerializerCompanion();
    public final String msgId;
    public final String clientMsgId;
    public final String audioB64;
    public final int sampleRate;
    public final String format;
    public final long seq;
    public final long totalBytes;
    public final String finishReason;
    public final boolean isFinal;

    /**
     * Each bit of seen marks one field read from input: 1 msgId, 2 clientMsgId, 4 audioB64, 8
     * sampleRate, 16 format, 32 seq, 64 totalBytes, 128 finishReason and 256 isFinal. A value
     * argument whose bit is unset is ignored.
     */
    public ChatAudioDeltaPayload(int seen, String msgId, String clientMsgId, String audioB64, int sampleRate, String format, long seq, long totalBytes, String finishReason, boolean isFinal) {
        // msgId, audioB64 and sampleRate are required
        if (13 != (seen & 13)) {
            // Worked mask: input with only msgId and sampleRate gives seen = 9, and 9 & 13 = 9,
            // not 13, so the missing audioB64 is reported here.
            PluginExceptionsKt.throwMissingFieldException(seen, 13, ChatAudioDeltaPayloadSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException does not return. The throw ends this path, so the final
            // fields need no assignment on it.
            throw null;
        }
        this.msgId = msgId;
        if ((seen & 2) == 0) {
            // clientMsgId is the only field that can stay null. equals handles it with areEqual
            // and hashCode counts it as 0.
            this.clientMsgId = null;
        } else {
            this.clientMsgId = clientMsgId;
        }
        this.audioB64 = audioB64;
        this.sampleRate = sampleRate;
        if ((seen & 16) == 0) {
            // Input without a format is read as "pcm".
            this.format = "pcm";
        } else {
            this.format = format;
        }
        if ((seen & 32) == 0) {
            this.seq = 0L;
        } else {
            this.seq = seq;
        }
        if ((seen & 64) == 0) {
            this.totalBytes = 0L;
        } else {
            this.totalBytes = totalBytes;
        }
        if ((seen & 128) == 0) {
            // A missing finish reason becomes the empty string rather than null.
            this.finishReason = "";
        } else {
            this.finishReason = finishReason;
        }
        if ((seen & 256) == 0) {
            this.isFinal = false;
        } else {
            this.isFinal = isFinal;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatAudioDeltaPayload)) {
            return false;
        }
        ChatAudioDeltaPayload chatAudioDeltaPayload = (ChatAudioDeltaPayload) other;
        if (!Intrinsics.areEqual(this.msgId, chatAudioDeltaPayload.msgId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientMsgId, chatAudioDeltaPayload.clientMsgId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioB64, chatAudioDeltaPayload.audioB64)) {
            return false;
        }
        if (this.sampleRate != chatAudioDeltaPayload.sampleRate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, chatAudioDeltaPayload.format)) {
            return false;
        }
        if (this.seq != chatAudioDeltaPayload.seq) {
            return false;
        }
        if (this.totalBytes != chatAudioDeltaPayload.totalBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finishReason, chatAudioDeltaPayload.finishReason)) {
            return false;
        }
        return this.isFinal == chatAudioDeltaPayload.isFinal;
    }

    public final int hashCode() {
        // Starts the 31-multiplier chain with msgId. The nested Strings calls fold in the
        // remaining fields innermost-first, a null clientMsgId counting as 0. The hash of isFinal
        // is added last without a further multiply.
        int hash = this.msgId.hashCode() * 31;
        String clientId = this.clientMsgId;
        return Boolean.hashCode(this.isFinal) + Strings.combineHash(Strings.combineHashLong(this.totalBytes, Strings.combineHashLong(this.seq, Strings.combineHash(Strings.combineHashInt(this.sampleRate, Strings.combineHash((hash + (clientId == null ? 0 : clientId.hashCode())) * 31, 31, this.audioB64), 31), 31, this.format), 31), 31), 31, this.finishReason);
    }

    public final String toString() {
        // Labels use snake_case names such as msg_id and final, not the Java field names.
        StringBuilder sb = Strings.startBuilder("ChatAudioDeltaPayload(msg_id=", this.msgId, ", client_msg_id=", this.clientMsgId, ", audio_b64=");
        Strings.appendMixed(sb, this.audioB64, ", sample_rate=", this.sampleRate, ", format=");
        sb.append(this.format);
        sb.append(", seq=");
        sb.append(this.seq);
        sb.append(", total_bytes=");
        sb.append(this.totalBytes);
        sb.append(", finish_reason=");
        sb.append(this.finishReason);
        sb.append(", final=");
        sb.append(this.isFinal);
        sb.append(")");
        return sb.toString();
    }
}
