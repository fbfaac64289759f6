/*
 * Resumes AccountRepository.getVipStatus by saving the result, setting the sign bit of flags and
 * calling getVipStatus with itself.
 */
package app.repository;

public final class StatusContinuation extends d9.c_2 {
    public Object result;
    public int flags;
    public final AccountRepository owner;

    public StatusContinuation(AccountRepository repository, d9.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.getVipStatus(this);
    }
}
