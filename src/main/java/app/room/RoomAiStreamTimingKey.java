/*
 * Immutable map key pairing a chat epoch with a message id, so the same message id in a new epoch
 * gets its own timing record. equals needs both parts equal and hashCode combines both, keeping
 * HashMap lookups consistent with equality.
 */
package app.room;

import kotlin.jvm.internal.Intrinsics;

public final class RoomAiStreamTimingKey {
    public final long epoch;
    public final String messageId;

    public RoomAiStreamTimingKey(long epoch, String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.epoch = epoch;
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        return "RoomAiStreamTimingKey(epoch=" + this.epoch + ", messageId=" + this.messageId + ")";
    }

    @Override
    public int hashCode() {
        // For epoch 0 and id "a", Long.hashCode(0) is 0, so the hash is "a".hashCode(), which is
        // 97.
        return Long.hashCode(this.epoch) * 31 + this.messageId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RoomAiStreamTimingKey)) {
            return false;
        }

        RoomAiStreamTimingKey key = (RoomAiStreamTimingKey) other;
        if (this.epoch != key.epoch) {
            return false;
        }

        if (!Intrinsics.areEqual(this.messageId, key.messageId)) {
            return false;
        }

        return true;
    }
}
