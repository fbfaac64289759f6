/*
 * Carries state for a suspending call. invokeSuspend records the resume value, sets the label's
 * sign bit, and calls b_2.t(0, null, null, this) again with this object.
 */
package app.ui;

import android.support.v4.media.session.b_2;

public final class SuspendContinuation extends d9.c_2 {
    public l9.l_2 action;
    public int collector;
    public m9.t_2 holder;
    public int index;
    public int label;
    public l9.a_2 provider;
    public Object result;

    public SuspendContinuation(b9.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call for the suspending function
        this.label |= Integer.MIN_VALUE;
        Object outcome = b_2.t(0, null, null, this);
        // A COROUTINE_SUSPENDED result is returned unchanged, so the caller also suspends; any
        // other outcome is wrapped in a new w8.j.
        if (outcome == c9.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new w8.j(outcome);
    }
}
