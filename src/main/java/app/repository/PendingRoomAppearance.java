package app.repository;

/**
 * 待处理的房间外观条目。
 */
public final class PendingRoomAppearance {
    public final String petId;
    public final long revision;
    /** petId and revision under the names the room's event collector reads. */
    public final String id;
    public final long appearance;

    /**
     * The revision comes first here, although petId is declared first. petId must be non-null,
     * because hashCode reads it directly.
     */
    public PendingRoomAppearance(long j, String str) {
        this.petId = str;
        this.revision = j;
        this.id = str;
        this.appearance = j;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingRoomAppearance)) {
            return false;
        }
        PendingRoomAppearance pendingRoomAppearance = (PendingRoomAppearance) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.petId, pendingRoomAppearance.petId) && this.revision == pendingRoomAppearance.revision;
    }

    public int hashCode() {
        // Both fields take part, so the same petId with a different revision gives a distinct
        // entry.
        return Long.hashCode(this.revision) + (this.petId.hashCode() * 31);
    }

    public String toString() {
        return "PendingRoomAppearance(petId=" + this.petId + ", revision=" + this.revision + ")";
    }

    /** The pet whose appearance is pending (MainViewModel reads it as snapshot). */
    public final String getSnapshot() {
        return this.petId;
    }

    /** The revision of the pending appearance (MainViewModel reads it as requestId). */
    public final long getRequestId() {
        return this.revision;
    }
}
