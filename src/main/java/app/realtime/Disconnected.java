/*
 * Pairs a reason text with an integer HTTP code. Both are passed to ChatStreamEvent.Disconnected
 * and compared, hashed and printed from this class's own fields.
 */
package app.realtime;

import kotlin.jvm.internal.Intrinsics;

public final class Disconnected extends ChatStreamEvent.Disconnected {
    public final String reason;
    public final int httpCode;

    public Disconnected(String reason, int httpCode) {
        super(reason, httpCode);
        this.reason = reason;
        this.httpCode = httpCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Disconnected disconnected)) return false;
        if (!Intrinsics.areEqual(this.reason, disconnected.reason)) return false;
        return this.httpCode == disconnected.httpCode;
    }

    @Override
    public final int hashCode() {
        // For example, reason "a" (hash 97) with httpCode 1000 gives 97*31 + 1000 = 4007. reason
        // must be non-null or this throws.
        return Integer.hashCode(this.httpCode) + (this.reason.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Disconnected(reason=" + this.reason + ", httpCode=" + this.httpCode + ")";
    }
}
