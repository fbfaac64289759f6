/*
 * Value pairing a required buluRoomId with an optional userRoomId, compared and hashed by both.
 */
package app.repository;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class InterruptedTurn {
    public final String buluRoomId;

    /**
     * May be null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    public final String userRoomId;

    public InterruptedTurn(String buluRoomId, String userRoomId) {
        Intrinsics.checkNotNullParameter(buluRoomId, "buluRoomId");
        this.buluRoomId = buluRoomId;
        this.userRoomId = userRoomId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterruptedTurn)) {
            return false;
        }
        InterruptedTurn interruptedTurn = (InterruptedTurn) obj;
        if (!Intrinsics.areEqual(this.buluRoomId, interruptedTurn.buluRoomId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userRoomId, interruptedTurn.userRoomId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor check guarantees buluRoomId is non-null, so it is hashed directly.
        // Example: with userRoomId null the result is buluRoomId.hashCode() * 31.
        int hash = this.buluRoomId.hashCode() * 31;
        String userRoomId = this.userRoomId;
        return hash + (userRoomId == null ? 0 : userRoomId.hashCode());
    }

    @Override
    public final String toString() {
        return Strings.concatToString("InterruptedTurn(buluRoomId=", this.buluRoomId, ", userRoomId=", this.userRoomId, ")");
    }
}
