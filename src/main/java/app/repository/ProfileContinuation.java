package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {

    public FeedbackContent pending;

    public Object result;

    public int state;

    public final AccountRepository outer;

    public ProfileContinuation(AccountRepository accountRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so submitFeedback carries on from the state
        // saved in this frame.
        this.state |= Integer.MIN_VALUE;
        return this.outer.submitFeedback(null, this);
    }
}
