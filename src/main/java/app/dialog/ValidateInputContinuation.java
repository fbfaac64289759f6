/*
 * Combines a text value with two flags into one boolean: true only when the text is non-empty,
 * accepted is true and pending is false.
 */
package app.dialog;

public final class ValidateInputContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public String text;
    public boolean accepted;
    public boolean pending;

    @Override // l9.r_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        // Unboxing throws NullPointerException if either flag arrives null.
        boolean acceptedValue = (Boolean) obj2;
        boolean pendingValue = (Boolean) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        // Each invoke builds a new instance carrying the three inputs, so calls never share state;
        // the arity of 4 counts the continuation.
        ValidateInputContinuation validateInputContinuation = new ValidateInputContinuation(4, continuation);
        validateInputContinuation.text = str;
        validateInputContinuation.accepted = acceptedValue;
        validateInputContinuation.pending = pendingValue;
        return validateInputContinuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.text;
        boolean acceptedValue = this.accepted;
        boolean pendingValue = this.pending;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure. Example: "ann", true, false gives true; an
        // empty string gives false whatever the flags.
        kotlin.ResultKt.throwOnFailure(obj);
        return str.length() > 0 && acceptedValue && !pendingValue;
    }

    public ValidateInputContinuation(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
