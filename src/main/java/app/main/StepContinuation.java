/*
 * A continuation frame for `MainViewModel.logout`. When resumed, it stores the result, flags
 * itself as resumed and calls `logout` again with this frame, so that `logout` can continue from
 * the saved `label`.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainViewModel owner;

    public StepContinuation(MainViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.logout(this);
    }
}
