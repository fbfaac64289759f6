/*
 * Holds the suspended state of EnergyRepository.refreshAccount, meaning the repository, the resume
 * value and the resume point. invokeSuspend stores the result, marks label's top bit and calls
 * refreshAccount again.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class RefreshAccountContinuation extends Continuation {
    public final EnergyRepository repository;
    public Object result;
    public int label;

    public RefreshAccountContinuation(EnergyRepository energyRepository, Continuation continuation) {
        super(continuation);
        this.repository = energyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshAccount(this);
    }
}
