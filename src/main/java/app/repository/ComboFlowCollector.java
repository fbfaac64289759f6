/*
 * Combines four latest values into one VoiceAsrReconcileSnapshot: a loading flag, a premium flag,
 * an enabled flag and an AsrState. invoke receives them as untyped arguments, casts and unboxes
 * them, and stores them on a fresh instance bound to the given continuation. It then runs
 * invokeSuspend at once, which only rebuilds the snapshot from those fields and never suspends.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function5;
import kotlin.Unit;

public final class ComboFlowCollector extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    public boolean loading;
    public boolean isPremium;
    public boolean isEnabled;
    public AsrState state;

    public ComboFlowCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object continuation) {
        // The first three arguments must be Boolean; any other type fails the cast, and a null
        // fails on unboxing.
        boolean z = ((Boolean) obj).booleanValue();
        boolean z2 = ((Boolean) obj2).booleanValue();
        boolean z3 = ((Boolean) obj3).booleanValue();
        AsrState asrState = (AsrState) obj4;
        // Each call gets a new instance so each combination keeps its own values; arity 5 counts
        // the four values plus the continuation.
        ComboFlowCollector comboFlowCollector = new ComboFlowCollector(5, (Continuation) continuation);
        comboFlowCollector.loading = z;
        comboFlowCollector.isPremium = z2;
        comboFlowCollector.isEnabled = z3;
        comboFlowCollector.state = asrState;
        return comboFlowCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.loading;
        boolean z2 = this.isPremium;
        boolean z3 = this.isEnabled;
        AsrState asrState = this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before any snapshot is built.
        kotlin.ResultKt.throwOnFailure(obj);
        return new VoiceAsrReconcileSnapshot(z, z2, z3, asrState);
    }
}
