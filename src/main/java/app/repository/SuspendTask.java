package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend blocks launched by the screens, picked by kind. Kind 0 reloads the user info through
 * AccountRepository (target); kind 10 refreshes the VIP status through VipStatusRepository (target).
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    public final Object argument;
    public int label;

    public SuspendTask(Object argument, Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public SuspendTask(int kind, Continuation continuation, Object target) {
        this(null, target, continuation, kind);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendTask(this.argument, this.target, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            // Resumed after the single call below finished.
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        this.label = 1;
        Object value;
        switch (this.kind) {
            case 0:
                value = ((AccountRepository) this.target).getUserInfo(this);
                break;
            default:
                value = ((VipStatusRepository) this.target).fetchVipStatus(null, this);
                break;
        }
        if (value == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
