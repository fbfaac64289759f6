package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.Resource;

public final class RoomLoadContinuation extends ContinuationImpl {

    public long delayMillis;
    public Resource resource;
    public int counter;
    public Object result;
    public int state;
    public final ChatRepository outer;

    public RoomLoadContinuation(ChatRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so ensureSynced carries on from this frame's
        // saved state.
        this.state |= Integer.MIN_VALUE;
        return ChatRepository.ensureSynced(this.outer, 0L, this);
    }
}
