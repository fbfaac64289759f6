/*
 * Suspend lambda that stores one string into a MutablePreferences under a key chosen by mode: 0
 * for the last login cellphone, 1 for the avatar selection, any other value for user info. invoke
 * builds a copy bound to the given preferences through create and runs its body at once, so the
 * write is done before invoke returns and the body never suspends.
 */
package app.carpet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final String value;
    /**
     * Set only by create; invokeSuspend casts it to MutablePreferences.
     */
    public Object prefs;

    public PreferenceWriter(String value, Continuation completion, int mode) {
        // Arity 2: the preferences and the continuation.
        super(2, completion);
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Continuation create(Object prefs, Continuation completion) {
        // The branches differ only in the mode passed on; value is copied, and prefs becomes the
        // new argument.
        switch (this.mode) {
            case 0: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 0);
                writer.prefs = prefs;
                return writer;
            }
            case 1: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 1);
                writer.prefs = prefs;
                return writer;
            }
            default: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 2);
                writer.prefs = prefs;
                return writer;
            }
        }
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        int m = this.mode;
        androidx.datastore.preferences.core.MutablePreferences p = (androidx.datastore.preferences.core.MutablePreferences) prefs;
        Continuation c = (Continuation) completion;
        switch (m) {
            case 0: {
                PreferenceWriter writer = (PreferenceWriter) create(p, c);
                Unit unit = Unit.INSTANCE;
                // The body's return value is dropped; invoke always returns Unit.
                writer.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PreferenceWriter writer = (PreferenceWriter) create(p, c);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
            }
            default: {
                PreferenceWriter writer = (PreferenceWriter) create(p, c);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int m = this.mode;
        Unit unit = Unit.INSTANCE;
        String v = this.value;
        androidx.datastore.preferences.core.MutablePreferences p = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
        switch (m) {
            case 0: {
                // Rethrows if the incoming result is a failure, before anything is written.
                kotlin.ResultKt.throwOnFailure(result);
                // Example: mode 0 with value "abc" stores "abc" under lastLoginCellphoneKey,
                // replacing any earlier value there.
                p.set(UserSessionStore.lastLoginCellphoneKey, v);
                return unit;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                p.set(UserSessionStore.userAvatarSelectionKey, v);
                return unit;
            }
            // Any mode other than 0 or 1, such as 2 or 7, writes to the user info key.
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                p.set(UserSessionStore.userInfoKey, v);
                return unit;
            }
        }
    }
}
