package keyboard;

import android.view.View;

import ui.display.KeyboardAwareLayoutListener;

/**
 * Keeps an input panel above the soft keyboard: its layoutListener, added to the decor view's tree
 * observer, moves the panel up while the keyboard covers it. detach removes the listener and
 * puts the panel back.
 */
public final class KeyboardObserver {
    public final int bottomOffset;
    public final View decorView;
    public final View panel;
    public final KeyboardAwareLayoutListener layoutListener;

    public KeyboardObserver(View decorView, View panel, int bottomOffset) {
        this.decorView = decorView;
        this.panel = panel;
        this.bottomOffset = bottomOffset;
        this.layoutListener = new KeyboardAwareLayoutListener(this);
    }

    public final void detach() {
        this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        this.panel.animate().cancel();
        this.panel.setTranslationY(0.0f);
    }
}
