/*
 * Keeps the suspended state of RoomViewModel's activateLastRoom between suspensions: L$0 holds a
 * RoomSnapshot, and invokeSuspend stores the resumed value, sets the top bit of resultFlags, then
 * re-enters activateLastRoom with this object as its continuation.
 */
package app.room;

import app.repository.RoomSnapshot;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivateLastRoomContinuation extends ContinuationImpl {
    public RoomSnapshot L$0;
    public Object result;
    public int resultFlags;
    public final RoomViewModel this$0;

    public ActivateLastRoomContinuation(RoomViewModel roomViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = roomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return RoomViewModel.access$activateLastRoom(this.this$0, null, null, this);
    }
}
