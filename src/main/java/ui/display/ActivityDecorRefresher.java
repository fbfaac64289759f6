package ui.display;

import android.view.View;

import c1.g0_2;
import c1.p0_2;

import h.i;

import java.util.WeakHashMap;

/**
 * 应用最新显示比例并请求根 View 重新布局。
 */
public final class ActivityDecorRefresher {

    public final i activity;

    public ActivityDecorRefresher(i activity) {
        this.activity = activity;
    }

    /**
     * Does nothing for a finishing or destroyed activity. Otherwise it reapplies the cached or
     * newly computed profile, then forces layout and redraw of the decor view.
     */
    public final void refresh() {
        i activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        DisplayScaler.applyProfile(activity);
        View decorView = activity.getWindow().getDecorView();
        decorView.requestLayout();
        decorView.invalidate();
        WeakHashMap map = p0_2.a;
        g0_2.c(decorView);
    }
}
