/*
 * Continuation that records the value it resumes with, sets the sign bit of label as a resumption
 * flag, and re-enters DressAdapter.loadList with null and itself.
 */
package app.ui2;

import coroutine.SuspendContinuation;

import java.util.List;

public final class ResumeStateList extends SuspendContinuation {
    public List items;
    public Object result;
    public int label;
    public final DressAdapter owner;
    public ResumeStateList(DressAdapter owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.loadList(null, this);
    }
}
