/*
 * Continuation frame for Live2dModel.reloadModel: the saved config, mutex and two ints carry its
 * locals across suspension points, label records the resume point, and invokeSuspend stores the
 * result and calls reloadModel again with this frame.
 */
package live2d.model;

import app.bear.DeferredTask;

public final class ModelRefreshState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DeferredTask savedConfig;
    public kotlinx.coroutines.sync.Mutex savedMutex;
    public int savedFirstInt;
    public int savedSecondInt;
    public Object result;
    public int label;
    public final Live2dModel model;

    public ModelRefreshState(Live2dModel model, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.model.reloadModel(this);
    }
}
