/*
 * Continuation frame for Live2dModel.switchModel: the saved name, config, mutex and int carry its
 * locals across suspension points, label records the resume point, and invokeSuspend calls back
 * into switchModel with null arguments, passing this frame.
 */
package live2d.model;

import app.bear.DeferredTask;

public final class ModelRetryState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String savedName;
    public DeferredTask savedConfig;
    public kotlinx.coroutines.sync.Mutex savedMutex;
    public int savedInt;
    public Object result;
    public int label;
    public final Live2dModel model;

    public ModelRetryState(Live2dModel model, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.model.switchModel(null, null, this);
    }
}
