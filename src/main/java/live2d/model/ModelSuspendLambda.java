package live2d.model;

import app.live2d.util.MiscUtils;

import da.w_2;

import flow.a1_2;

/**
 * Arity 2 matches invoke's (scope, continuation) pair. kind picks the work: 0 and 1 set up the
 * renderer with a mask, and the rest clear the model's texture cache.
 */
public final class ModelSuspendLambda extends d9.h_2 implements l9.p {
    public final int kind;
    public final Live2dModel model;

    public ModelSuspendLambda(Live2dModel model, b9.d_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final b9.d_2 create(Object value, b9.d_2 completion) {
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
        w_2 coroutineScope = (w_2) scope;
        b9.d_2 continuation = (b9.d_2) completion;
        switch (kind) {
            case 0: {
                // No branch of invokeSuspend suspends. The lambda therefore finishes within this
                // call, and returning Unit matches what it produced.
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                w8.w_2 unit = w8.w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                w8.w_2 unit = w8.w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                w8.w_2 unit = w8.w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                w8.w_2 unit = w8.w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ModelSuspendLambda lambda = (ModelSuspendLambda) create(coroutineScope, continuation);
                w8.w_2 unit = w8.w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        w8.w_2 unit = w8.w_2.a;
        Live2dModel model = this.model;
        switch (kind) {
            case 0: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                // Runs before any work, so a failed result stops the step before the renderer or
                // cache is touched.
                com.bumptech.glide.f_2.B(result);
                Live2dModel.setupRendererWithMask(model);
                return unit;
            }
            case 1: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(result);
                Live2dModel.setupRendererWithMask(model);
                return unit;
            }
            case 2: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(result);
                // Reading the field makes sure ModelStore is initialized.
                a1_2 state = ModelStore.state;
                // This clears only the cache of this lambda's model, after ModelStore has been
                // initialized.
                MiscUtils.clearTextureCacheFor(model);
                return unit;
            }
            case 3: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(result);
                a1_2 state = ModelStore.state;
                MiscUtils.clearTextureCacheFor(model);
                return unit;
            }
            default: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(result);
                a1_2 state = ModelStore.state;
                MiscUtils.clearTextureCacheFor(model);
                return unit;
            }
        }
    }
}
