/*
 * Continuation for AccountViewModel.syncVip: on resume it keeps the result, sets the sign bit of
 * label and calls syncVip again with itself, so that call can pick up from the state saved here.
 */
package app.ui;

import d9.ContinuationImpl;

public final class ResumeStateMachine extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountViewModel owner;

    public ResumeStateMachine(AccountViewModel accountViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncVip(this);
    }
}
