/*
 * Resumes AccountRepository.restoreSession by saving the result, setting the sign bit of flags and
 * calling restoreSession with itself.
 */
package app.repository;

public final class RestoreContinuation extends d9.c_2 {
    public Object result;
    public int flags;
    public final AccountRepository owner;

    public RestoreContinuation(AccountRepository repository, d9.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.restoreSession(this);
    }
}
