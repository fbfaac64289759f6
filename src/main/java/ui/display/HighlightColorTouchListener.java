/*
 * Shows a highlight color on a TextView while a finger is down and resets it to 0 on release or
 * cancel.
 */
package ui.display;

import android.view.MotionEvent;
import android.view.View;

import tech.ixtabex.component.widgets.basic.TextView;

/**
 * 触摸高亮颜色控制器，根据 MotionEvent 控制 TextView 的 highlightColor。
 */
public final class HighlightColorTouchListener implements View.OnTouchListener {

    public final TextView textView;
    public final int highlightColor;

    public HighlightColorTouchListener(TextView textView, int highlightColor) {
        this.textView = textView;
        this.highlightColor = highlightColor;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Integer action;
        if (motionEvent != null) {
            action = Integer.valueOf(motionEvent.getAction());
        } else {
            action = null;
        }
        android.widget.TextView textView = this.textView;
        // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Moves and a null event
        // leave the color unchanged.
        if (action != null && action.intValue() == 0) {
            textView.setHighlightColor(this.highlightColor);
        } else if ((action != null && action.intValue() == 1) || (action != null && action.intValue() == 3)) {
            textView.setHighlightColor(0);
        }
        // Returning false leaves the event unconsumed, so the TextView still handles it itself.
        return false;
    }
}
