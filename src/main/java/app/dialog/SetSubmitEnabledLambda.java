package app.dialog;

/**
 * One coroutine block class serving two hosts, picked by variant. Variant 0 drives the feedback
 * dialog's submit button. Any other value writes the flag into the login dialog's loading holder.
 */
public final class SetSubmitEnabledLambda extends d9.h_2 implements l9.p {
    public final FullscreenDialogFragment host;
    public boolean enabled;

    public final int variant;

    /**
     * The host must match the variant. create casts it to FeedbackDialog for 0 and to
     * LoginDialogFragment otherwise, and throws ClassCastException on a mismatch.
     */
    public SetSubmitEnabledLambda(FullscreenDialogFragment owner, b9.d_2 result, int variant) {
        super(2, result);
        this.variant = variant;
        this.host = owner;
    }

    /**
     * Each call builds a new instance carrying the emitted Boolean, so an instance never runs with
     * a flag from an earlier emission.
     */
    @Override
    public final b9.d_2 create(Object input, b9.d_2 result) {
        switch (variant) {
            case 0: {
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

    /**
     * Runs the body at once and returns unit. No branch of the body suspends.
     */
    @Override
    public final Object invoke(Object scope, Object result) {
        int i = variant;
        boolean input = ((Boolean) scope).booleanValue();
        b9.d_2 continuation = (b9.d_2) result;
        switch (i) {
            case 0: {
                SetSubmitEnabledLambda updated = (SetSubmitEnabledLambda) create(Boolean.valueOf(input), continuation);
                w8.w_2 unit = w8.w_2.a;
                updated.invokeSuspend(unit);
                return unit;
            }
            default: {
                SetSubmitEnabledLambda updated = (SetSubmitEnabledLambda) create(Boolean.valueOf(input), continuation);
                w8.w_2 unit = w8.w_2.a;
                updated.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = variant;
        w8.w_2 unit = w8.w_2.a;
        FullscreenDialogFragment owner = this.host;
        boolean enabled = this.enabled;
        switch (i) {
            case 0: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(result);
                ((FeedbackDialog) owner).requireBinding().buttonPositive.setEnabled(enabled);
                return unit;
            }
            default: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(result);
                ga.a1_2 value = ((LoginDialogFragment) owner).loading;
                Boolean input = Boolean.valueOf(enabled);
                value.getClass();
                value.k(null, input);
                return unit;
            }
        }
    }
}
