/*
 * Mutable per-message timing record for a streamed AI reply: millisecond marks that stay null
 * until reached, plus a flag for whether the final log was written. equals and hashCode cover all
 * five fields, so two records compare by content; changing a mark also changes the hash, which
 * matters only where a record is used as a key rather than a map value.
 */
package app.room;

import kotlin.jvm.internal.Intrinsics;

public final class RoomAiStreamTiming {
    /**
     * Boxed Long so null can mean not yet recorded; elapsedSince reports -1 for such a mark.
     */
    public Long firstTextAtMs;
    public Long firstAudioAtMs;
    public Long prepareAtMs;
    public Long startedAtMs;
    public boolean finalLogged;

    @Override
    public String toString() {
        return "RoomAiStreamTiming(firstTextAtMs=" + this.firstTextAtMs + ", firstAudioAtMs=" + this.firstAudioAtMs + ", prepareAtMs=" + this.prepareAtMs + ", startedAtMs=" + this.startedAtMs + ", finalLogged=" + this.finalLogged + ")";
    }

    @Override
    public int hashCode() {
        Long value = this.firstTextAtMs;
        // Each field is folded in with multiplier 31 and null counts as 0, so a record with every
        // mark null and finalLogged false hashes to Boolean.hashCode(false), which is 1237.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.firstAudioAtMs;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.prepareAtMs;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.startedAtMs;
        return (result + (value == null ? 0 : value.hashCode())) * 31 + Boolean.hashCode(this.finalLogged);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; otherwise the fields are compared in declaration
        // order with null-safe equality.
        if (this != other) {
            if (other instanceof RoomAiStreamTiming) {
                RoomAiStreamTiming timing = (RoomAiStreamTiming) other;
                if (!Intrinsics.areEqual(this.firstTextAtMs, timing.firstTextAtMs)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.firstAudioAtMs, timing.firstAudioAtMs)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.prepareAtMs, timing.prepareAtMs)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.startedAtMs, timing.startedAtMs)) {
                    return false;
                }

                if (this.finalLogged != timing.finalLogged) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }
}
