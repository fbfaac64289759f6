/*
 * Holds one audio event: a base64 payload, its sample rate, a sequence number, a running byte
 * count, a final flag and a finish reason, tied to a message by msgId and clientMsgId. The
 * constructor passes every argument to ChatStreamEvent.AudioDelta and also stores it in this
 * class's own final fields. equals, hashCode and toString read only those own fields, and they
 * take them in the same order.
 */
package app.realtime;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import a2.Strings;

public final class AudioDelta extends ChatStreamEvent.AudioDelta {
    public final String msgId;
    public final String clientMsgId;
    public final String audioB64;
    public final int sampleRate;
    public final boolean isFinal;
    public final long sequence;
    public final long totalBytes;
    public final String finishReason;

    public AudioDelta(String msgId, String clientMsgId, String audioB64, int sampleRate, boolean isFinal, long sequence, long totalBytes, String finishReason) {
        super(msgId, clientMsgId, audioB64, sampleRate, isFinal, sequence, totalBytes, finishReason);
        this.msgId = msgId;
        this.clientMsgId = clientMsgId;
        this.audioB64 = audioB64;
        this.sampleRate = sampleRate;
        this.isFinal = isFinal;
        this.sequence = sequence;
        this.totalBytes = totalBytes;
        this.finishReason = finishReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AudioDelta audioDelta)) return false;
        // Intrinsics.areEqual treats two nulls as equal, so the string fields need no separate
        // null checks in equals.
        if (!Intrinsics.areEqual(this.msgId, audioDelta.msgId)) return false;
        if (!Intrinsics.areEqual(this.clientMsgId, audioDelta.clientMsgId)) return false;
        if (!Intrinsics.areEqual(this.audioB64, audioDelta.audioB64)) return false;
        if (this.sampleRate != audioDelta.sampleRate) return false;
        if (this.isFinal != audioDelta.isFinal) return false;
        if (this.sequence != audioDelta.sequence) return false;
        if (this.totalBytes != audioDelta.totalBytes) return false;
        return Intrinsics.areEqual(this.finishReason, audioDelta.finishReason);
    }

    @Override
    public final int hashCode() {
        // Only clientMsgId is null-guarded. msgId here and finishReason below are dereferenced
        // directly, so hashCode throws NullPointerException if either is null.
        int hashCode = this.msgId.hashCode() * 31;
        String str = this.clientMsgId;
        // Fields are folded in the order equals compares them. Each step passes the running value
        // and the factor 31 to a Strings helper, and finishReason's hash is added last without a
        // further multiplication.
        return this.finishReason.hashCode() + Strings.hashLong(this.totalBytes, Strings.hashLong(this.sequence, Strings.hashBoolean(Strings.hashInt(this.sampleRate, Strings.hashString((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.audioB64), 31), 31, this.isFinal), 31), 31);
    }

    @Override
    public final String toString() {
        // The output labels isFinal as "final=", so the printed text does not match the field
        // name.
        StringBuilder builder = Strings.concat("AudioDelta(msgId=", this.msgId, ", clientMsgId=", this.clientMsgId, ", audioB64=");
        Strings.appendFields(builder, this.audioB64, ", sampleRate=", this.sampleRate, ", final=");
        return Strings.finish(builder.append(this.isFinal).append(", sequence=").append(this.sequence).append(", totalBytes=").append(this.totalBytes)
                .append(", finishReason="), this.finishReason, ")");
    }
}
