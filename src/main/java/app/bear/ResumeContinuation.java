/*
 * Resumes DefaultBearModel.loadModel2. On each resumption it stores the incoming result, sets the
 * top bit of label and calls loadModel2 again with null arguments and itself as the continuation.
 */
package app.bear;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final DefaultBearModel model;
    public Object callback;

    public ResumeContinuation(DefaultBearModel defaultBearModel, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        model = defaultBearModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return model.loadModel2(null, null, this);
    }
}
