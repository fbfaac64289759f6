/*
 * Suspend lambdas bound to one Live2dModel, with the work chosen by kind: kinds 0 and 1 call
 * setupHighPrecisionRenderer, and kinds 2 and above read the Dispatchers cache and then clear the
 * model's texture cache. create makes a fresh instance with the same model and kind for each
 * start, invoke builds one through create and runs its body at once, and invokeSuspend does the
 * work. No body suspends, so every run finishes in one step.
 */
package live2d.model;

import app.live2d.util.MiscUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ModelSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Any value outside 0 to 3 behaves like 4 in all three switches.
     */
    public final int kind;
    public final Live2dModel model;

    public ModelSuspendLambda(Live2dModel model, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new ModelSuspendLambda(this.model, completion, 0);
            case 1:
                return new ModelSuspendLambda(this.model, completion, 1);
            case 2:
                return new ModelSuspendLambda(this.model, completion, 2);
            case 3:
                return new ModelSuspendLambda(this.model, completion, 3);
            default:
                return new ModelSuspendLambda(this.model, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0: {
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Live2dModel model = this.model;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the incoming result is a failure, so a failed
                // resume never reaches the model call.
                kotlin.ResultKt.throwOnFailure(result);
                model.setupHighPrecisionRenderer();
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                model.setupHighPrecisionRenderer();
                return unit;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Reading the field makes sure the texture cache (Dispatchers) is initialized.
                MutableStateFlow state = Dispatchers.Companion.getCache();
                // This clears only the cache of this lambda's model, after the texture cache has been
                // initialized.
                MiscUtils.clearTextureCacheFor(model);
                return unit;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Same steps as kind 2.
                MutableStateFlow state = Dispatchers.Companion.getCache();
                MiscUtils.clearTextureCacheFor(model);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Same steps as kind 2.
                MutableStateFlow state = Dispatchers.Companion.getCache();
                MiscUtils.clearTextureCacheFor(model);
                return unit;
            }
        }
    }
}
