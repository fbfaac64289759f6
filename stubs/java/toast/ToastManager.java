// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// its activity tracker, registered on the Application. It keeps the application context that
// toasts are shown with.
package toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class ToastManager implements Application.ActivityLifecycleCallbacks {
    private static final ToastManager INSTANCE = new ToastManager();

    private volatile Context applicationContext;

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    private ToastManager() {
    }

    /**
     * Null until the first activity is created.
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        applicationContext = activity.getApplicationContext();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
