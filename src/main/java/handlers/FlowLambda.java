package handlers;

import app.log.Logger2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend lambdas used as onEach actions, picked by kind. Kind 9 takes a speech
 * recognition error of the floating menu and logs it.
 */
public final class FlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int arity;
    public final int kind;
    public Object input;

    public FlowLambda(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlowLambda flowLambda = new FlowLambda(this.arity, continuation, this.kind);
        flowLambda.input = value;
        return flowLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FlowLambda) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.f_2.B(obj);
        switch (this.kind) {
            default: {
                // The error is only logged; the menu keeps its state.
                Logger2.INSTANCE.warn("[FloatingMenu] asr error: " + this.input);
                return Unit.INSTANCE;
            }
        }
    }
}
