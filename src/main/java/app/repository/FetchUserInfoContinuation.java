/*
 * Holds the suspended state of AccountRepository.fetchUserInfo, including a UserInfo value that is
 * kept across the suspension. invokeSuspend stores the result, marks label's top bit and calls
 * fetchUserInfo again with this object.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class FetchUserInfoContinuation extends Continuation {
    public final AccountRepository repository;
    public UserInfo userInfo;
    public Object result;
    public int label;

    public FetchUserInfoContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchUserInfo(this);
    }
}
