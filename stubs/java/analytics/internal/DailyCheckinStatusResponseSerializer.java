package analytics.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Stand-in for the Umeng common SDK's cloud-config (ncc) foreground listener (not in the tree).
 * It counts started activities; listeners are kept but never called, since the stand-in
 * dispatches no work.
 */
public final class DailyCheckinStatusResponseSerializer implements Application.ActivityLifecycleCallbacks {
    public ArrayList listeners;
    public boolean foreground;
    public int activeCount;
    public Handler handler;
    public Runnable task;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeCount++;
        foreground = true;
        if (handler != null && task != null) {
            handler.removeCallbacks(task);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activeCount > 0) {
            activeCount--;
        }
        if (activeCount == 0 && handler != null && task != null) {
            handler.post(task);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
