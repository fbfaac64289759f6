/*
 * Holds the suspended state of VipStatusRepository.fetchVipStatus, meaning the repository, the
 * resume value and the resume point. invokeSuspend stores the result and re-enters fetchVipStatus
 * with a null first argument and this continuation.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class FetchVipStatusContinuation extends Continuation {
    public final VipStatusRepository repository;
    public Object result;
    public int label;

    public FetchVipStatusContinuation(VipStatusRepository vipStatusRepository, Continuation continuation) {
        super(continuation);
        this.repository = vipStatusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchVipStatus(null, this);
    }
}
