/*
 * Resumes ChatSessionObserver.refresh by saving the result, setting the sign bit of flags and
 * calling refresh with a null argument and itself.
 */
package app.repository;

public final class RefreshContinuation extends d9.c_2 {
    public Object result;
    public int flags;
    public final ChatSessionObserver owner;

    public RefreshContinuation(ChatSessionObserver repository, b9.Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
