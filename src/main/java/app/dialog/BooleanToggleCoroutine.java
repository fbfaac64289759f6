package app.dialog;

import android.view.View;

import com.bumptech.glide.f_2;

import core.Unit;

import coroutines.Continuation;

import functions.SuspendFunction2;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

/**
 * One suspend lambda class serves two flow collectors of the dialog, chosen by kind. Kind 0 copies
 * each emitted boolean into loadingState and the confirm button's enabled flag. Kind 1 writes the
 * inverse of each emitted boolean into confirmEnabledState.
 */
public final class BooleanToggleCoroutine extends SuspendLambda implements SuspendFunction2 {
    public boolean value;
    public final int kind;
    public final EditUsernameDialog dialog;

    public BooleanToggleCoroutine(EditUsernameDialog dialog, Continuation continuation, int caseIndex) {
        this.kind = caseIndex;
        this.dialog = dialog;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // create must pass kind through, or the fresh instance would run the other branch;
                // value holds the boolean the flow emitted.
                BooleanToggleCoroutine coroutine = new BooleanToggleCoroutine(this.dialog, continuation, 0);
                coroutine.value = ((Boolean) obj).booleanValue();
                return coroutine;
            default:
                BooleanToggleCoroutine coroutine2 = new BooleanToggleCoroutine(this.dialog, continuation, 1);
                coroutine2.value = ((Boolean) obj).booleanValue();
                return coroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((BooleanToggleCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BooleanToggleCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                f_2.B(obj);
                this.dialog.loadingState.setValue(null, Boolean.valueOf(this.value));
                View button = this.dialog.confirmButton;
                // confirmButton is null until bindDialogContent runs, so an earlier emission only
                // updates the state.
                if (button != null) {
                    button.setEnabled(this.value);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons state2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                f_2.B(obj);
                // confirm stays enabled only while no request is running
                this.dialog.confirmEnabledState.setValue(null, Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
        }
    }
}
