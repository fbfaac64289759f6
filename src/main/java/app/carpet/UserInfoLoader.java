/*
 * Suspend lambda that picks the user info to return from four inputs: preferences, a refresh flag,
 * a cached-only flag and a cached UserInfo. c builds a fresh loader holding those values and runs
 * its body at once. The body prefers the cached object and falls back to decoding the string
 * stored under userInfoKey, logging any decode failure instead of throwing it.
 */
package app.carpet;

import app.repository.UserInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.serialization.KSerializer;

public final class UserInfoLoader extends SuspendLambda implements l9.s_2 {
    public androidx.datastore.preferences.core.MutablePreferences prefs;
    public boolean refresh;
    public boolean cachedOnly;
    public UserInfo cachedInfo;

    @Override
    public final Object c(Object prefs, Object refresh, Object cachedOnly, Object cachedInfo, ga.i0_2 completion) {
        androidx.datastore.preferences.core.MutablePreferences p = (androidx.datastore.preferences.core.MutablePreferences) prefs;
        boolean refresh2 = ((Boolean) refresh).booleanValue();
        boolean cachedOnly2 = ((Boolean) cachedOnly).booleanValue();
        UserInfo cachedInfo2 = (UserInfo) cachedInfo;
        // 5 is the arity handed to SuspendLambda; completion becomes the new loader's completion.
        UserInfoLoader cont = new UserInfoLoader(5, completion);
        cont.prefs = p;
        cont.refresh = refresh2;
        cont.cachedOnly = cachedOnly2;
        cont.cachedInfo = cachedInfo2;
        return cont.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.datastore.preferences.core.MutablePreferences p = this.prefs;
        boolean refresh = this.refresh;
        boolean cachedOnly = this.cachedOnly;
        UserInfo cachedInfo = this.cachedInfo;
        kotlin.ResultKt.throwOnFailure(result);
        Object none = null;
        // refresh true always yields null, whatever is cached or stored.
        if (!refresh) {
            if (cachedOnly) {
                return cachedInfo;
            }
            // Without cachedOnly, a non-null cache still wins; preferences are read only when the
            // cache is null.
            if (cachedInfo != null) {
                return cachedInfo;
            }
            String s = (String) p.get(UserSessionStore.userInfoKey);
            if (s != null) {
                Object r;
                try {
                    // A failed decode or a result that is not a UserInfo lands in the catch and
                    // becomes a failure value instead of escaping.
                    r = (UserInfo) UserSessionStore.ioDispatcher.b(s, (KSerializer) UserInfo.Companion.serializer());
                } catch (Throwable e) {
                    r = kotlin.ResultKt.createFailure(e);
                }
                Throwable e = w8.j.a(r);
                if (e != null) {
                    pc.d_2.a.r(e, "[DataStore] getUserInfo decode failed");
                }
                // Results that are instances of w8.i give null; any other r is returned as the
                // UserInfo.
                return (UserInfo) (!(r instanceof w8.i) ? r : none);
            }
        }
        return null;
    }

    public UserInfoLoader(int arity, Continuation completion) {
        super(arity, completion);
    }
}
