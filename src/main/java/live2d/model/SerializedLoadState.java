/*
 * Continuation frame for Live2dModel.uploadTextures: the saved config, Serializable value and int
 * carry its locals across suspension points, label records the resume point, and invokeSuspend
 * calls uploadTextures again with a null argument and this frame.
 */
package live2d.model;

import app.bear.DeferredTask;

import java.io.Serializable;

public final class SerializedLoadState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DeferredTask savedConfig;
    public Serializable savedValue;
    public int savedInt;
    public Object result;
    public int label;
    public final Live2dModel model;

    public SerializedLoadState(Live2dModel model, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.model.uploadTextures(null, this);
    }
}
