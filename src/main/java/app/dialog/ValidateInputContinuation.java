package app.dialog;

public final class ValidateInputContinuation extends d9.h_2 implements l9.r_2 {
    public String text;
    public boolean accepted;
    public boolean pending;

    @Override // l9.r_2
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        boolean acceptedValue = (Boolean) obj2;
        boolean pendingValue = (Boolean) obj3;
        b9.d_2 continuation = (b9.d_2) obj4;
        ValidateInputContinuation validateInputContinuation = new ValidateInputContinuation(4, continuation);
        validateInputContinuation.text = str;
        validateInputContinuation.accepted = acceptedValue;
        validateInputContinuation.pending = pendingValue;
        return validateInputContinuation.invokeSuspend(w8.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.text;
        boolean acceptedValue = this.accepted;
        boolean pendingValue = this.pending;
        c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.B(obj);
        // This finishes without suspending. It returns true only for non-empty text that is
        // accepted and not pending, e.g. "" gives false and "a" with pending gives false.
        return str.length() > 0 && acceptedValue && !pendingValue;
    }

    public ValidateInputContinuation(int i, b9.d_2 continuation) {
        super(i, continuation);
    }
}
