/*
 * On every global layout pass, treats the gap between the decor view's height and the bottom of
 * the visible display frame as the keyboard height. Above a threshold, the panel is lifted so its
 * bottom plus bottomOffset meets the visible bottom; otherwise it animates back to zero
 * translation.
 */
package ui.display;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import keyboard.KeyboardObserver;

/**
 * 键盘感知布局监听器，当输入面板被键盘遮挡时自动上移。
 */
public final class KeyboardAwareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardObserver target;

    public KeyboardAwareLayoutListener(KeyboardObserver target) {
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        KeyboardObserver target = this.target;
        View contentView = target.decorView;
        View panel = target.panel;
        contentView.getWindowVisibleDisplayFrame(rect);
        Integer height = target.decorView.getHeight();
        // A decor view that has not been laid out yet has height 0 and is skipped.
        if (height.intValue() <= 0) {
            height = null;
        }
        if (height != null) {
            int heightPx = height.intValue();
            int keyboardHeight = heightPx - rect.bottom;
            if (keyboardHeight < 0) {
                keyboardHeight = 0;
            }
            // The threshold is 15% of the height, but at least 100 px; a 2000 px view needs more
            // than 300 px.
            int max = Math.max(100, (int) (heightPx * 0.15f));
            // Stops a running return animation so it cannot overwrite the translation set below.
            panel.animate().cancel();
            if (keyboardHeight > max) {
                Rect panelRect = new Rect();
                if (panel.getGlobalVisibleRect(panelRect)) {
                    // Subtracting the current translation recovers the untranslated bottom, so
                    // repeated layouts don't stack the shift. Example: bottom 1900, offset 20 and
                    // visible bottom 1200 give translationY -720.
                    float overlap = (((float) panelRect.bottom) - panel.getTranslationY()) + target.bottomOffset - rect.bottom;
                    panel.setTranslationY(-(overlap < 0.0f ? 0.0f : overlap));
                    return;
                }
                return;
            }
            if (panel.getTranslationY() != 0.0f) {
                panel.animate().translationY(0.0f).setDuration(180).start();
            }
        }
    }
}
