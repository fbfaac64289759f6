/*
 * Runnable that applies one deferred UI change to MainActivity, chosen by type: 0 moves the render
 * view according to dashboard visibility, 1 shows the floating guidance, and any other value shows
 * the open-menu guidance, which MainClickListener types 11 and 10 hide again.
 */
package app.main;

import com.ixtabex.carpet.ui.MainActivity;

public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int type;

    public MainActivityTask(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // A visible dashboard offsets the render by 970 scaled for the screen; a hidden
                // one resets the offset to 0.
                activity.setRenderTranslate(activity.dashboardVisible ? activity.scaleForScreen(970.0f) : 0.0f);
                return;
            case 1: {
                int unused = MainActivity.DEFAULT_ZERO;
                activity.setFloatingGuidanceVisible(true);
                return;
            }
            default: {
                int unused = MainActivity.DEFAULT_ZERO;
                activity.setOpenMenuGuidanceVisible(true);
                return;
            }
        }
    }
}
