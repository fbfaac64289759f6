package app.support;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler the permission requests post to.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
