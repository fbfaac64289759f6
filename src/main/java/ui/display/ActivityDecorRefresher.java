/*
 * Pushes the current display profile into an activity's resources, then makes its decor view
 * re-measure, redraw and take window insets again. Nothing happens once the activity is finishing
 * or destroyed.
 */
package ui.display;

import android.view.View;

import androidx.core.view.ViewCompat;


import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

/**
 * 应用最新显示比例并请求根 View 重新布局。
 */
public final class ActivityDecorRefresher {

    public final AppCompatActivity activity;

    public ActivityDecorRefresher(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final void refresh() {
        AppCompatActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        // The metrics are rewritten before the layout request, so the next layout pass measures
        // with them.
        DisplayScaler.applyProfile(activity);
        View decorView = activity.getWindow().getDecorView();
        decorView.requestLayout();
        decorView.invalidate();
        // Window insets are dispatched again for the new metrics.
        ViewCompat.requestApplyInsets(decorView);
    }
}
