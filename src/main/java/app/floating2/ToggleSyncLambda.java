/*
 * Keeps the floating menu in step with incoming boolean values, with one behaviour per kind. Kind
 * 0 copies the value into micEnabledState and kind 1 into cameraEnabledState, each only when it
 * differs. Kind 2 starts the menu timer coroutine on true, and on false stops it and resets the
 * timer text. invoke always builds a fresh instance through create, which carries over owner and
 * kind and stores the boolean in value, then runs invokeSuspend once without suspending. Because
 * of this, one instance can be invoked again for each new value.
 */
package app.floating2;

import android.widget.TextView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public class ToggleSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke, create and invokeSuspend. Only 0 and 1 are named cases; every
     * other value takes the timer branch.
     */
    public final int kind;
    public final FloatingMenuController owner;
    /**
     * Set by create on each new instance.
     */
    public boolean value;

    public ToggleSyncLambda(FloatingMenuController floatingMenuController, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = floatingMenuController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        // All three branches are identical, so here kind matters only through what create copies.
        switch (i) {
            case 0:
                return ((ToggleSyncLambda) create(Boolean.valueOf(zBooleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ToggleSyncLambda) create(Boolean.valueOf(zBooleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ToggleSyncLambda) create(Boolean.valueOf(zBooleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        int i = this.kind;
        Continuation continuation2 = continuation;
        switch (i) {
            case 0:
                ToggleSyncLambda toggleSyncLambda = new ToggleSyncLambda(this.owner, continuation2, 0);
                toggleSyncLambda.value = zBooleanValue;
                return toggleSyncLambda;
            case 1:
                ToggleSyncLambda toggleSyncLambda2 = new ToggleSyncLambda(this.owner, continuation2, 1);
                toggleSyncLambda2.value = zBooleanValue;
                return toggleSyncLambda2;
            default:
                ToggleSyncLambda toggleSyncLambda3 = new ToggleSyncLambda(this.owner, continuation2, 2);
                toggleSyncLambda3.value = zBooleanValue;
                return toggleSyncLambda3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FloatingMenuController floatingMenuController = this.owner;
        boolean z = this.value;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(obj);
                boolean zBooleanValue = ((Boolean) floatingMenuController.micEnabledState.getValue()).booleanValue();
                // Compares first so that an equal value causes no write to the state.
                if (zBooleanValue != z) {
                    floatingMenuController.micEnabledState.setValue(Boolean.valueOf(z));
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(obj);
                boolean zBooleanValue2 = ((Boolean) floatingMenuController.cameraEnabledState.getValue()).booleanValue();
                if (zBooleanValue2 != z) {
                    floatingMenuController.cameraEnabledState.setValue(Boolean.valueOf(z));
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(obj);
                // Cancelling before relaunching means repeated true values restart the timer
                // instead of leaving earlier timer jobs running.
                if (z) {
                    Job job = floatingMenuController.timerJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // Launched in the controller's LifecycleCoroutineScope, whose jobs end when
                    // that lifecycle is destroyed. It uses default start and no extra context.
                    floatingMenuController.timerJob = BuildersKt.launch(floatingMenuController.lifecycleOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MenuUpdateCoroutine(floatingMenuController, null, 1));
                } else {
                    Job job2 = floatingMenuController.timerJob;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    // Same teardown as dismiss: cancel the job, clear the reference and show 00:00
                    // again.
                    floatingMenuController.timerJob = null;
                    TextView textView = floatingMenuController.timerText;
                    if (textView != null) {
                        textView.setText("00:00");
                    }
                }
                return unit;
        }
    }
}
