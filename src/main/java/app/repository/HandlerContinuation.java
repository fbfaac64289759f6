/*
 * Stores the suspended state of RoomRepository.getCatalogHash. When resumed, it keeps the result,
 * sets the top bit of label and re-enters getCatalogHash with itself so that method picks up where
 * it suspended.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public int label;
    public final RoomRepository handler;
    public Object result;

    public HandlerContinuation(RoomRepository roomRepository, ContinuationImpl continuation) {
        super(continuation);
        this.handler = roomRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.getCatalogHash(this);
    }
}
