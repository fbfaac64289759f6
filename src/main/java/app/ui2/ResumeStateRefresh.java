/*
 * Continuation for DressAdapter.refresh that stores the value it resumes with, sets label's sign
 * bit as a resumption flag, and calls refresh again with itself.
 */
package app.ui2;

import coroutine.SuspendContinuation;

public final class ResumeStateRefresh extends SuspendContinuation {
    public Object result;
    public int label;
    public final DressAdapter owner;
    public ResumeStateRefresh(DressAdapter owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.refresh(this);
    }
}
