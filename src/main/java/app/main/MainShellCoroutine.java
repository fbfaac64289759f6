/*
 * Coroutine body that reacts to a boolean emitted for MainShellActivity, with the type tag
 * choosing which state it updates: 0 applies a login or logout, 1 stores the remember choice, and
 * any other tag stores the inverse into the agree state. invoke builds a fresh instance through
 * create, copying the tag and the boolean, and runs invokeSuspend on that instance at once. None
 * of the three bodies suspends, so each returns the unit result directly. The logout path resets
 * the chat entrance fields and increments entranceToken, which MainShellTask compares against to
 * discard stale timeouts.
 */
package app.main;

import android.text.Editable;

import com.ixtabex.carpet.ui.MainShellActivity;

import app.binding.LoginDialogBinding;
import app.coroutine.SuspendCallback;
import app.flow.ValueState;
import app.function.TwoArgFunction;
import app.lambda.SuspendBlock;
import app.session.SessionViewModel;
import app.suspension.SuspendState;
import app.task.TaskHandle;
import app.unit.VoidResult;
import app.widget.InputField;

public final class MainShellCoroutine extends SuspendBlock implements TwoArgFunction {

    public final MainShellActivity activity;

    public final int type;

    /**
     * Only create sets this, on the new instance; invokeSuspend reads it there, so the instance
     * that receives invoke acts only as a factory.
     */
    public boolean value;

    public MainShellCoroutine(MainShellActivity mainShellActivity, SuspendCallback continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.activity = mainShellActivity;
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback continuation) {
        // The three branches differ only in the tag they pass on, which keeps the new instance on
        // the same body as this one.
        switch (this.type) {
            case 0:
                MainShellCoroutine coroutine = new MainShellCoroutine(this.activity, continuation, 0);
                coroutine.value = ((Boolean) obj).booleanValue();
                return coroutine;
            case 1:
                MainShellCoroutine coroutine2 = new MainShellCoroutine(this.activity, continuation, 1);
                coroutine2.value = ((Boolean) obj).booleanValue();
                return coroutine2;
            default:
                MainShellCoroutine coroutine3 = new MainShellCoroutine(this.activity, continuation, 2);
                coroutine3.value = ((Boolean) obj).booleanValue();
                return coroutine3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // The first argument is unboxed and boxed again as a Boolean, so a non-Boolean
                // argument fails here with ClassCastException.
                return ((MainShellCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (SuspendCallback) obj2)).invokeSuspend(VoidResult.INSTANCE);
            case 1:
                return ((MainShellCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (SuspendCallback) obj2)).invokeSuspend(VoidResult.INSTANCE);
            default:
                return ((MainShellCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (SuspendCallback) obj2)).invokeSuspend(VoidResult.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.type;
        VoidResult unit = VoidResult.INSTANCE;
        MainShellActivity activity = this.activity;
        boolean z = this.value;
        switch (i) {
            case 0:
                SuspendState singletons = SuspendState.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(obj);
                // The login flag is stored before either branch runs, so anything below that reads
                // activity.loggedIn sees the new value.
                activity.loggedIn = z;
                if (z) {
                    // The render is hidden only when it is active and not already hidden, so
                    // hideRender is not called a second time.
                    if (activity.renderActive && !activity.renderHidden) {
                        activity.hideRender();
                    }
                    activity.getChatPanel().setVisibility(8);
                    activity.getRoomViewModel().refresh();
                    MainShellActivity.applyLoggedInState(activity);
                    activity.tryStartChatEntrance();
                } else {
                    ((SessionViewModel) activity.sessionViewModelLazy.getValue()).endRoomSession("logout");
                    ValueState codeState = new app.flow.ValueStateFlow(activity.codeState);
                    codeState.setState(null, "");
                    LoginDialogBinding binding = activity.loginDialogBinding;
                    if (binding != null) {
                        android.widget.EditText input = binding.codeInput;
                        if (input != null) {
                            Editable text = input.getText();
                            if (text != null) {
                                text.clear();
                            }
                        }
                    }
                    activity.getChatPanel().setVisibility(0);
                    activity.renderHidden = false;
                    // The running entrance job is cancelled and dropped, and entranceToken is
                    // incremented, so a type 0 MainShellTask posted with the old token no longer
                    // matches and does nothing.
                    kotlinx.coroutines.Job job = activity.entranceJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    activity.entranceJob = null;
                    activity.entrancePending = true;
                    activity.pendingEntrance = null;
                    activity.entranceToken++;
                    // Every frame and entrance flag is reset, with firstEntrance set to true, so
                    // the next login starts its entrance from scratch.
                    activity.waitingForFrame = false;
                    activity.frameRendered = false;
                    activity.frameTimedOut = false;
                    activity.chatRevealed = false;
                    activity.firstEntrance = true;
                    activity.chatEntranceDone = false;
                    LoginDialogBinding binding2 = activity.loginDialogBinding;
                    if (binding2 != null) {
                        activity.setupLoginFocus(binding2);
                    }
                }
                return unit;
            case 1:
                SuspendState singletons2 = SuspendState.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(obj);
                ValueState rememberState = activity.rememberState;
                Boolean bool = z;
                rememberState.setState(null, bool);
                return unit;
            default:
                SuspendState singletons3 = SuspendState.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(obj);
                ValueState agreeState = activity.agreeState;
                // The agree state receives the negation: true gives FALSE and false gives TRUE.
                Boolean bool2 = !z;
                agreeState.setState(null, bool2);
                return unit;
        }
    }
}
