/*
 * Wraps MainViewModel.pollPaymentStatus as a Kotlin two-argument function object, so it can be
 * passed wherever a Function2 is expected.
 */
package app.callback;

import app.main.MainViewModel;
import app.repository.PaymentOrder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The payment dialog's poll function, bound to MainViewModel.pollPaymentStatus (a suspend
 * function: the order and the continuation).
 */
public class PollPaymentCallback extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public PollPaymentCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int options, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object order, Object continuation) {
        // The receiver is cast to MainViewModel on every call, so a reference built with another
        // receiver fails with ClassCastException only when invoked.
        return ((MainViewModel) this.receiver).pollPaymentStatus((PaymentOrder) order, (Continuation) continuation);
    }
}
