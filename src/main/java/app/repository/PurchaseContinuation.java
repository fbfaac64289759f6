/*
 * Resumes AccountRepository.purchase: saves the result, sets the sign bit of flags and calls
 * purchase again with null arguments and itself; planId and state are slots purchase may fill.
 */
package app.repository;

import app.network.dto.CommonResponse;

public final class PurchaseContinuation extends d9.c_2 {
    public String planId;
    public CommonResponse state;
    public Object result;
    public int flags;
    public final AccountRepository owner;

    public PurchaseContinuation(AccountRepository repository, d9.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.purchase(null, null, this);
    }
}
