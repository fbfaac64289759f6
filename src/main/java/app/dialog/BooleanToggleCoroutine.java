/*
 * Receives a Boolean and writes it into EditUsernameDialog state, as a two-argument suspend lambda
 * that runs to completion without suspending. create builds a fresh instance that holds the
 * emitted Boolean and the same kind. invoke calls create and then invokeSuspend on that new
 * instance. Kind 0 copies the value into loadingState and the confirm button's enabled flag. Any
 * other kind writes the value's negation into confirmEnabledState.
 */
package app.dialog;

import android.view.View;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted Boolean. create sets it on the new instance before invokeSuspend reads it.
     */
    public boolean value;
    /**
     * Selects the branch. create keeps 0 as 0 and turns any other value into 1, so every copy
     * takes the same branch.
     */
    public final int kind;
    public final EditUsernameDialog dialog;

    /**
     * Arity 2 covers the emitted value plus the continuation.
     */
    public BooleanToggleCoroutine(EditUsernameDialog dialog, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.kind = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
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
                // Each call builds a new instance through create, so every emission runs on its
                // own copy of value.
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
                // Rethrows if the resume result carries a failure before any state is written.
                kotlin.ResultKt.throwOnFailure(obj);
                this.dialog.loadingState.setValue(Boolean.valueOf(this.value));
                View button = this.dialog.confirmButton;
                // confirmButton stays null until bindDialogContent stores it, so an emission that
                // arrives earlier only updates loadingState.
                if (button != null) {
                    button.setEnabled(this.value);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons state2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // confirm stays enabled only while no request is running
                this.dialog.confirmEnabledState.setValue(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
        }
    }
}
