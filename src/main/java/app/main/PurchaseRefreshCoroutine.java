/*
 * Suspend lambda that takes a DressUiState, a boolean and a long and returns the result of
 * app.support.ComponentParser.resolveStyle on them. g is the entry point: it creates a fresh
 * instance with arity 4, stores the three arguments in that instance's fields and runs
 * invokeSuspend on it immediately with Unit, so each call works on its own copy and not on the
 * receiver.
 */
package app.main;

import app.repository.DressUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PurchaseRefreshCoroutine extends SuspendLambda implements l9.r_2 {
    public DressUiState plan;
    public boolean flag;
    public long delayMillis;

    @Override
    public final Object invokeSuspend(Object obj) {
        final DressUiState plan = this.plan;
        final boolean flag = this.flag;
        final long delayMillis = this.delayMillis;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.B(obj);
        return app.support.ComponentParser.resolveStyle(plan, flag, delayMillis);
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3, Object p4) {
        DressUiState planArg = (DressUiState) p1;
        boolean flagArg = (Boolean) p2;
        // p3 is accepted as any Number and narrowed to long, so an Integer argument also works.
        long delayArg = ((Number) p3).longValue();
        Continuation completion = (Continuation) p4;
        final PurchaseRefreshCoroutine $this$create = new PurchaseRefreshCoroutine(4, completion);
        $this$create.plan = planArg;
        $this$create.flag = flagArg;
        $this$create.delayMillis = delayArg;
        Object p1_ = Unit.INSTANCE;
        return $this$create.invokeSuspend(p1_);
    }

    public PurchaseRefreshCoroutine(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }
}
