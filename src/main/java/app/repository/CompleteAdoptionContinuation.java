/*
 * Holds the suspended state of AccountRepository.completeAdoption, meaning the repository, the
 * resume value and the resume point. invokeSuspend stores the result, sets the top bit of label
 * and calls completeAdoption again with this object.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class CompleteAdoptionContinuation extends Continuation {
    public final AccountRepository repository;
    public Object result;
    public int label;

    public CompleteAdoptionContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.completeAdoption(this);
    }
}
