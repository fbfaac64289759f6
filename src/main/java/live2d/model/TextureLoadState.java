/*
 * Continuation frame for Live2dModel.loadTextures: the saved config, name, TextureId, ObjectRef,
 * flag, long and four ints carry its locals across suspension points, label records the resume
 * point, and invokeSuspend calls loadTextures again with null, false and this frame.
 */
package live2d.model;

import app.bear.DeferredTask;

import kotlin.jvm.internal.Ref;

public final class TextureLoadState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DeferredTask savedConfig;
    public String savedName;
    public TextureId savedTextureId;
    public Ref.ObjectRef savedRef;
    public boolean savedFlag;
    public long savedLong;
    public int savedFirstInt;
    public int savedSecondInt;
    public int savedThirdInt;
    public int savedFourthInt;
    public Object result;
    public int label;
    public final Live2dModel model;

    public TextureLoadState(Live2dModel model, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.model.loadTextures(null, false, this);
    }
}
