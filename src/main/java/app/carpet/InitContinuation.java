/*
 * Keeps the locals of UserSessionStore.init across a suspension in the context, store and state
 * fields; on resume it saves the result, sets the top bit of flags and calls init again with null
 * and this object.
 */
package app.carpet;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
    public Context context;
    public ma.a_2 store;
    public int state;
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return UserSessionStore.init(null, this);
    }

    public InitContinuation(Continuation completion) {
        super(completion);
    }
}
