/*
 * Detects the soft keyboard for FeedbackDialog and keeps the feedback input above it. On each
 * layout pass it compares the root view's height with the bottom of the visible window frame and
 * sets the dialog's keyboardOpen flag. While the keyboard is open, it shifts titleArea up by
 * however far the input, plus a safe gap, reaches below the visible frame. Once the keyboard
 * closes, it animates titleArea back to zero.
 */
package app.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.binding.FeedbackBindingBase;

import com.yimengai.bulu.R;

public final class KeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedbackDialog owner;
    public final View rootView;
    /**
     * Used as the root height while the root view reports a height of 0 or less, i.e. before it is
     * measured.
     */
    public final int fallbackHeight;

    public KeyboardLayoutListener2(FeedbackDialog feedbackDialog, View view, int i) {
        this.owner = feedbackDialog;
        this.rootView = view;
        this.fallbackHeight = i;
    }

    @Override
    public final void onGlobalLayout() {
        FeedbackBindingBase feedbackBindingBase = this.owner.binding;
        // Does nothing when the binding or the input layout is absent.
        if (feedbackBindingBase != null) {
            View inputLayout = feedbackBindingBase.feedbackInputLayout;
            if (inputLayout != null) {
                Rect rect = new Rect();
                View view = this.rootView;
                view.getWindowVisibleDisplayFrame(rect);
                Integer measuredHeight = view.getHeight();
                if (measuredHeight.intValue() <= 0) {
                    measuredHeight = null;
                }
                int rootHeight = measuredHeight != null ? measuredHeight.intValue() : this.fallbackHeight;
                // With a root of 2000 and a visible bottom of 1200 the keyboard height is 800,
                // above max(100, 300) = 300, so it counts as open. With a root of 500 the
                // threshold becomes max(100, 75) = 100.
                int keyboardHeight = rootHeight - rect.bottom;
                if (keyboardHeight < 0) {
                    // Clamped to zero when the visible frame reaches below the root's height.
                    keyboardHeight = 0;
                }
                // treat the keyboard as open once it covers more than 15% of the root (at least 100px)
                if (keyboardHeight > Math.max(100, (int) (rootHeight * 0.15f))) {
                    this.owner.keyboardOpen = true;
                    Rect rect2 = new Rect();
                    // If no part of the input is visible on screen there is nothing to move.
                    if (!inputLayout.getGlobalVisibleRect(rect2)) {
                        return;
                    }
                    int bottom = rect2.bottom;
                    FeedbackDialog feedbackDialog = this.owner;
                    // With a gap of 24, an input bottom of 1300 and a visible bottom of 1200,
                    // overlap is 124, so the panel moves up by 124. The shift is added to the
                    // current translation, so later passes move only by whatever overlap remains,
                    // and stop once it reaches zero or less.
                    int overlap = feedbackDialog.getResources().getDimensionPixelSize(R.dimen.dialog_keyboard_safe_gap) + bottom - rect.bottom;
                    if (overlap <= 0) {
                        return;
                    }
                    View panel = feedbackDialog.requireBinding().titleArea;
                    panel.setTranslationY(panel.getTranslationY() - overlap);
                    return;
                }
                this.owner.keyboardOpen = false;
                FeedbackDialog feedbackDialog2 = this.owner;
                // The animation starts only when the panel is actually displaced, so repeated
                // layout passes with the keyboard closed do nothing.
                if (feedbackDialog2.requireBinding().titleArea.getTranslationY() != 0.0f) {
                    feedbackDialog2.requireBinding().titleArea.animate().translationY(0.0f).setDuration(250L).start();
                }
            }
        }
    }
}
