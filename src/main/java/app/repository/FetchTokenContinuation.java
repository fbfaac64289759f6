/*
 * Holds the suspended state of AsrTokenRepository.fetchToken, meaning the repository, the resume
 * value and the resume point. invokeSuspend stores the result, marks label's top bit and re-enters
 * fetchToken.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class FetchTokenContinuation extends Continuation {
    public final AsrTokenRepository repository;
    public Object result;
    public int label;

    public FetchTokenContinuation(AsrTokenRepository asrTokenRepository, Continuation continuation) {
        super(continuation);
        this.repository = asrTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchToken(this);
    }
}
