package app.payment;

/**
 * The reference to MainViewModel.pollPaymentStatus that the payment dialog polls an order's status
 * through, under the name the shell's handler uses: the same as app.callback.PollPaymentCallback.
 */
public final class PollPaymentCallback extends app.callback.PollPaymentCallback {
    public PollPaymentCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int options, int kind) {
        super(arity, receiver, owner, name, signature, flags, options, kind);
    }
}
