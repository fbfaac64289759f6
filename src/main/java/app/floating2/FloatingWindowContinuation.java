/*
 * Holds suspend state for the manager's loadEquippedDress: the resume label, the last result and a
 * DressCatalog across suspension. On resume it stores the result, sets the label's sign bit and
 * calls loadEquippedDress again with itself.
 */
package app.floating2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.DressCatalog;

public final class FloatingWindowContinuation extends ContinuationImpl {
    public int label;
    public final FloatingLive2dManager owner;
    public Object result;
    public DressCatalog session;
    public FloatingWindowContinuation(FloatingLive2dManager fm, ContinuationImpl completion) {
        super( completion);
        owner = fm;
    }
    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return FloatingLive2dManager.loadEquippedDress( owner, this);
    }
}
