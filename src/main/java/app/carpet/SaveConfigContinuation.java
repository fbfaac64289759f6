/*
 * Carries store, context, key, flag and a state number across a suspension in
 * UserSessionStore.saveToken; resuming stores the result, sets the top flags bit and calls
 * saveToken again with null and false arguments and this object.
 */
package app.carpet;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveConfigContinuation extends ContinuationImpl {
    public ma.a_2 store;
    public Context context;
    public String key;
    public boolean flag;
    public int state;
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return UserSessionStore.saveToken(null, null, false, this);
    }

    public SaveConfigContinuation(Continuation completion) {
        super(completion);
    }
}
