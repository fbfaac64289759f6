/*
 * Continuation for owner.updatePreference that holds key and flag across a suspension; on resume
 * it stores the result, sets the top flags bit and repeats the call with null and false arguments
 * and itself.
 */
package app.carpet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation extends ContinuationImpl {
    public final UserSessionStore owner;
    public String key;
    public boolean flag;
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.updatePreference(null, null, false, null, this);
    }

    public KeyedContinuation(UserSessionStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
