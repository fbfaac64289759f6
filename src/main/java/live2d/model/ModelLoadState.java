/*
 * Continuation frame for Live2dModel.initializeModel: the saved fields hold its locals across
 * suspension points, label records the resume point, and invokeSuspend calls back into
 * initializeModel with null arguments, passing this frame.
 */
package live2d.model;

import app.bear.DeferredTask;

public final class ModelLoadState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String savedName;
    public DeferredTask savedConfig;
    public kotlinx.coroutines.sync.Mutex savedMutex;
    public int savedInt;
    public Object result;
    public int label;
    public final Live2dModel model;

    public ModelLoadState(Live2dModel model, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.model.initializeModel(null, null, this);
    }
}
