package app.repository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.concurrent.atomic.AtomicLong;

public final class RoomStateHolder {

    public final AtomicLong counter = new AtomicLong(0);

    public final MutableStateFlow<PendingRoomAppearance> currentRoom = StateFlowKt.MutableStateFlow(null);

    /**
     * Read-only view of currentRoom for observers.
     */
    public final StateFlow roomFlow = FlowKt.asStateFlow(this.currentRoom);
    /** The pending appearance under the name MainViewModel uses (snapshot = petId, requestId = revision). */
    public final MutableStateFlow<PendingRoomAppearance> latest = this.currentRoom;
    /** The room's event collector reads the pending appearance as appearanceStore.pending. */
    public final RoomStateHolder appearanceStore = this;
    public final MutableStateFlow<PendingRoomAppearance> pending = this.currentRoom;

    /** The pending appearance of that revision is now shown: it is cleared (clearIfMatches). */
    public final void applyAppearance(long revision) {
        clearIfMatches(revision);
    }

    /** 仅当 currentRoom 仍是该 revision 时才清空。 */
    public final void clearIfMatches(long expectedRevision) {
        MutableStateFlow mutableState = this.currentRoom;
        PendingRoomAppearance current = (PendingRoomAppearance) mutableState.getValue();
        // Leaves a newer room alone if it was published after the caller took its revision; a null
        // current is left as is.
        if (current != null && current.revision == expectedRevision) {
            mutableState.compareAndSet(current, null);
        }
    }
}
