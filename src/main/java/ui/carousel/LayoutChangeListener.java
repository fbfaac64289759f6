/*
 * A single layout-change listener serving two targets, chosen by kind: a CarouselLayoutManager or
 * a MainShellActivity. Both branches act only when the view's width or height changed.
 */
package ui.carousel;

import android.view.View;

import app.dialog.DeferredAction;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.ixtabex.carpet.ui.MainShellActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // 0: target is a CarouselLayoutManager, otherwise a MainShellActivity
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                // only react when the size changed
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posting moves the action onto the view's message queue to run later, instead
                    // of running it inside the current layout callback.
                    view.post(new DeferredAction(20, carouselLayoutManager));
                    return;
                }
                return;
            default:
                // Any kind other than 0 casts target to MainShellActivity, so kind and target must
                // be paired correctly when the listener is built.
                MainShellActivity mainShellActivity = (MainShellActivity) obj;
                int noFlags = MainShellActivity.NO_FLAGS;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Unlike the carousel branch, this call runs immediately, inside the layout
                    // callback.
                    mainShellActivity.applyInsetsToContainer(false);
                    return;
                }
                return;
        }
    }
}
