/*
 * Stores the suspended state of RoomRepository.getCatalogSyncKey. When resumed, it saves the
 * result, sets the top bit of label and calls that method again with itself, so the method
 * continues from the saved label.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public final RoomRepository handler;
    public Object result;

    public FetchContinuation(RoomRepository roomRepository, ContinuationImpl continuation) {
        super(continuation);
        this.handler = roomRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RoomRepository.getCatalogSyncKey(this.handler, this);
    }
}
