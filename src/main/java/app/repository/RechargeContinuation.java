/*
 * Resumes AccountRepository.rechargeDiamonds: saves the result, sets the sign bit of flags and
 * calls rechargeDiamonds again with itself; state is a slot that method may fill.
 */
package app.repository;

import app.network.dto.CommonResponse;

public final class RechargeContinuation extends d9.c_2 {
    public CommonResponse state;
    public Object result;
    public final AccountRepository owner;
    public int flags;

    public RechargeContinuation(AccountRepository accountRepository, d9.c_2 continuation) {
        super(continuation);
        this.owner = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.rechargeDiamonds(this);
    }
}
