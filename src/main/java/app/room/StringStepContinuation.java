/*
 * Keeps the suspended state of RoomViewModel.connectRoomWs: L$0 holds a String across a
 * suspension. invokeSuspend stores the resumed value, sets the top bit of resultFlags and calls
 * connectRoomWs again with itself.
 */
package app.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringStepContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int resultFlags;
    public final RoomViewModel this$0;

    public StringStepContinuation(RoomViewModel roomViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = roomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.connectRoomWs(null, this);
    }
}
