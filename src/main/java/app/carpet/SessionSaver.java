/*
 * Suspend lambda with two jobs chosen by mode. Modes 0 and 1 act the same: they store a token
 * string under userTokenKey in a MutablePreferences, first removing userInfoKey when enabled is
 * true. Mode 2 is built with a FloatingLive2dManager and a Live2dBinding and takes a Boolean
 * argument; when that is true and the manager has a current avatar, the avatar is removed from the
 * binding's view and passed on with a scope read from the manager. invoke runs the body at once
 * through create and returns Unit.
 */
package app.carpet;

import app.binding.Live2dBinding;
import app.bear.DefaultBearModel;
import app.floating2.FloatingLive2dManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    /**
     * Fixed at construction in modes 0 and 1; in mode 2 it comes from the Boolean given to create.
     */
    public boolean enabled;
    /**
     * The token String in modes 0 and 1, the Live2dBinding in mode 2.
     */
    public final Object key;
    /**
     * Holds the MutablePreferences once create has run in modes 0 and 1; holds the manager in mode
     * 2, where create leaves it as it was.
     */
    public Object owner;

    public SessionSaver(FloatingLive2dManager manager, Live2dBinding binding, Continuation completion) {
        super(2, completion);
        this.mode = 2;
        this.owner = manager;
        this.key = binding;
    }

    @Override
    public final Continuation create(Object owner, Continuation completion) {
        switch (this.mode) {
            case 0: {
                SessionSaver saver = new SessionSaver(this.enabled, (String) this.key, completion, 0);
                saver.owner = owner;
                return saver;
            }
            case 1: {
                SessionSaver saver = new SessionSaver(this.enabled, (String) this.key, completion, 1);
                saver.owner = owner;
                return saver;
            }
            default: {
                // Mode 2 reuses this instance's manager and binding; the argument is the Boolean
                // switch, not a new owner.
                SessionSaver saver = new SessionSaver((FloatingLive2dManager) this.owner, (Live2dBinding) this.key, completion);
                saver.enabled = ((Boolean) owner).booleanValue();
                return saver;
            }
        }
    }

    @Override
    public final Object invoke(Object owner, Object completion) {
        switch (this.mode) {
            case 0: {
                androidx.datastore.preferences.core.MutablePreferences m = (androidx.datastore.preferences.core.MutablePreferences) owner;
                Continuation c = (Continuation) completion;
                SessionSaver saver = (SessionSaver) create(m, c);
                Unit unit = Unit.INSTANCE;
                saver.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                androidx.datastore.preferences.core.MutablePreferences m = (androidx.datastore.preferences.core.MutablePreferences) owner;
                Continuation c = (Continuation) completion;
                SessionSaver saver = (SessionSaver) create(m, c);
                Unit unit = Unit.INSTANCE;
                saver.invokeSuspend(unit);
                return unit;
            }
            default: {
                boolean b = ((Boolean) owner).booleanValue();
                Continuation c = (Continuation) completion;
                // The argument is unboxed and boxed again; a null argument throws
                // NullPointerException at the unboxing.
                SessionSaver saver = (SessionSaver) create(Boolean.valueOf(b), c);
                Unit unit = Unit.INSTANCE;
                saver.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int m = this.mode;
        Object key = this.key;
        Unit unit = Unit.INSTANCE;
        switch (m) {
            case 0: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.owner;
                kotlin.ResultKt.throwOnFailure(result);
                // Example: enabled true with key "t1" leaves no userInfoKey entry and userTokenKey
                // set to "t1"; with enabled false the user info entry stays.
                if (this.enabled) {
                    prefs.remove(UserSessionStore.userInfoKey);
                }
                prefs.set(UserSessionStore.userTokenKey, (String) key);
                return unit;
            }
            case 1: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.owner;
                kotlin.ResultKt.throwOnFailure(result);
                if (this.enabled) {
                    prefs.remove(UserSessionStore.userInfoKey);
                }
                prefs.set(UserSessionStore.userTokenKey, (String) key);
                return unit;
            }
            default: {
                FloatingLive2dManager manager = (FloatingLive2dManager) this.owner;
                boolean enabled = this.enabled;
                kotlin.ResultKt.throwOnFailure(result);
                if (enabled) {
                    // A null callState turns the whole step into a no-op even when enabled is
                    // true.
                    DefaultBearModel avatar = manager.callState;
                    if (avatar != null) {
                        Live2dBinding binding = (Live2dBinding) key;
                        // The avatar leaves the view before it is handed to da.z_2.s together with
                        // the manager.
                        binding.live2dView.remove(avatar);
                        // Reads the manager's first delegated property through its stateFlow
                        // delegate and casts it to da.w_2.
                        da.w_2 scope = (da.w_2) manager.stateFlow.getValue(manager, FloatingLive2dManager.delegatedProperties[0]);
                        da.z_2.s(scope, null, new androidx.lifecycle.j0_2(avatar, manager, null, 11), 3);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Used for modes 0 and 1; mode 2 uses the other constructor, which sets mode itself.
     */
    public SessionSaver(boolean enabled, String key, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.enabled = enabled;
        this.key = key;
    }
}
