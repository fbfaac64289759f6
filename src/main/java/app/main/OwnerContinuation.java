/*
 * A continuation frame for `MainViewModel.renewVip`. When resumed, it stores the result, flags
 * itself as resumed and calls `renewVip` again, passing null and this frame, so that `renewVip`
 * can carry on from the saved `label`.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    /**
     * Holds the value the suspended call resumed with, for `renewVip` to read.
     */
    public Object result;
    public int label;
    public final MainViewModel owner;

    public OwnerContinuation(MainViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return MainViewModel.renewVip(this.owner, null, this);
    }
}
