package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShopLoadContinuation extends ContinuationImpl {

    public UserInfo savedRoom;

    public UserInfo savedShop;

    public Object result;

    public int label;

    public final AccountRepository outer;

    public ShopLoadContinuation(AccountRepository accountRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadShop it is being resumed with this frame instead of being
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadShop(null, this);
    }
}
