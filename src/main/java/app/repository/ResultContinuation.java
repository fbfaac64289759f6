/*
 * Holds the resume point for RoomRepository.saveFriendLocation while that suspend call waits.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RoomRepository this$0;

    public ResultContinuation(RoomRepository roomRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = roomRepository;
    }

    /**
     * Stores the result, sets the sign bit of label to mark this object as resumed, and calls back
     * in with placeholder coordinates and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveFriendLocation(0.0d, 0.0d, this);
    }
}
