/*
 * Coroutine body that takes a Boolean and applies it to one of two dialogs, picked by the variant
 * number. Variant 0 enables or disables the feedback dialog's confirm button, and variant 1 writes
 * the value into the login dialog's loading flow. invoke unboxes the Boolean, create copies it
 * into a fresh instance's enabled field, and invokeSuspend then runs at once without suspending.
 */
package app.dialog;

public final class SetSubmitEnabledLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FullscreenDialogFragment host;
    /**
     * Set by create before invokeSuspend reads it; it is not final because it is filled in after
     * construction.
     */
    public boolean enabled;

    public final int variant;

    public SetSubmitEnabledLambda(FullscreenDialogFragment owner, kotlin.coroutines.Continuation result, int variant) {
        super(2, result);
        this.variant = variant;
        this.host = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation result) {
        switch (variant) {
            case 0: {
                // The host is cast to the class each variant expects, so a host of the wrong type
                // throws ClassCastException here.
                SetSubmitEnabledLambda updated = new SetSubmitEnabledLambda((FeedbackDialog) host, result, 0);
                updated.enabled = ((Boolean) input).booleanValue();
                return updated;
            }
            default: {
                SetSubmitEnabledLambda updated = new SetSubmitEnabledLambda((LoginDialogFragment) host, result, 1);
                updated.enabled = ((Boolean) input).booleanValue();
                return updated;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object result) {
        int i = variant;
        // A null Boolean throws NullPointerException on unboxing.
        boolean input = ((Boolean) scope).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) result;
        switch (i) {
            case 0: {
                SetSubmitEnabledLambda updated = (SetSubmitEnabledLambda) create(Boolean.valueOf(input), continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                updated.invokeSuspend(unit);
                return unit;
            }
            default: {
                SetSubmitEnabledLambda updated = (SetSubmitEnabledLambda) create(Boolean.valueOf(input), continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                updated.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FullscreenDialogFragment owner = this.host;
        boolean enabled = this.enabled;
        switch (i) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                ((FeedbackDialog) owner).requireBinding().confirmButton.setEnabled(enabled);
                return unit;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // This variant touches no button; it only publishes the flag, so collectors of
                // loading receive the new value.
                kotlinx.coroutines.flow.MutableStateFlow value = ((LoginDialogFragment) owner).loading;
                Boolean input = Boolean.valueOf(enabled);
                value.getClass();
                value.setValue(input);
                return unit;
            }
        }
    }
}
