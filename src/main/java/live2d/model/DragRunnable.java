/*
 * Handles the end of a drag: it calls setDragging with (0, 0) and then, unless skipRetarget is
 * set, maps the view's last touch point into model space and passes it to onTap.
 */
package live2d.model;

import com.ixtabex.carpet.live2d.Live2dView;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DragRunnable implements Runnable {
    public final Live2dModel model;
    public final boolean skipRetarget;
    public final Live2dView view;

    public DragRunnable(Live2dModel model, boolean skipRetarget, Live2dView view) {
        this.model = model;
        this.skipRetarget = skipRetarget;
        this.view = view;
    }

    @Override
    public final void run() {
        // As in ActionRunnable, this read only makes sure Live2dView's class is initialized; the
        // value is not used.
        MutableStateFlow<Integer> initCount = Live2dView.initCount;
        Live2dModel model = this.model;
        model.setDragging(0.0f, 0.0f);
        if (this.skipRetarget) {
            return;
        }
        Live2dView view = this.view;
        TouchState touchState = view.touchState;
        // screenToModel returns a Pair of boxed Floats, which are unboxed through Number for
        // onTap.
        kotlin.Pair<Float, Float> target = view.screenToModel(touchState.lastX, touchState.lastY);
        model.onTap(((Number) target.getFirst()).floatValue(), ((Number) target.getSecond()).floatValue());
    }
}
