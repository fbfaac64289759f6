/*
 * Holds a request body made of a date string and a force flag. The mask constructor used by
 * deserialization requires the date and sets force to false when it is absent.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DiaryGenerateRequest {
    public static final DiaryGenerateRequestCompanion Companion = new DiaryGenerateRequestCompanion();
    public final String date;
    public final boolean force;

    // Used by the generated serializer: each bit of seenMask marks a field that was present in the input.
    public DiaryGenerateRequest(String date, int seenMask, boolean force) {
        // Bit 1 marks the date. throwMissingFieldException always throws, so the following throw
        // null is never reached.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, DiaryGenerateRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.date = date;
        // Bit 2 marks force. When that bit is clear, whatever value was passed in is ignored.
        if ((seenMask & 2) == 0) {
            this.force = false;
        } else {
            this.force = force;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryGenerateRequest)) {
            return false;
        }
        DiaryGenerateRequest other = (DiaryGenerateRequest) obj;
        return Intrinsics.areEqual(this.date, other.date) && this.force == other.force;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With force true, the result is
        // date.hashCode() × 31 + 1231.
        return Boolean.hashCode(this.force) + (this.date.hashCode() * 31);
    }

    public String toString() {
        return "DiaryGenerateRequest(date=" + this.date + ", force=" + this.force + ")";
    }
}
