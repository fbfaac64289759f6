/*
 * Holds the suspended state of AsrTokenRepository.getToken. Across suspensions it keeps a cached
 * Resource and an integer step, alongside the resume value and resume point. invokeSuspend stores
 * the result and re-enters getToken.
 */
package app.repository;

import coroutinesimpl.Continuation;
import sync.Resource;

public final class GetTokenContinuation extends Continuation {
    public final AsrTokenRepository repository;
    public Resource cache;
    public int step;
    public Object result;
    public int label;

    public GetTokenContinuation(AsrTokenRepository asrTokenRepository, Continuation continuation) {
        super(continuation);
        this.repository = asrTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getToken(this);
    }
}
