package app.repository;

import flow.MutableState;
import flow.StateFlowWrapper;
import flow.StateFlows;

import java.util.concurrent.atomic.AtomicLong;

public final class RoomStateHolder {

    public final AtomicLong counter = new AtomicLong(0);

    public final MutableState currentRoom = StateFlows.create(null);

    /**
     * Read-only view of currentRoom for observers.
     */
    public final StateFlowWrapper roomFlow = new StateFlowWrapper(this.currentRoom);

    /** 仅当 currentRoom 仍是该 revision 时才清空。 */
    public final void clearIfMatches(long expectedRevision) {
        MutableState mutableState = this.currentRoom;
        PendingRoomAppearance current = (PendingRoomAppearance) mutableState.getValue();
        // Leaves a newer room alone if it was published after the caller took its revision; a null
        // current is left as is.
        if (current != null && current.revision == expectedRevision) {
            mutableState.setValue(null);
        }
    }
}
