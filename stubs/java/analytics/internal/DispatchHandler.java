package analytics.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng common SDK's cloud-config (ccg) dispatch handler that runs on the
 * "ccg_dispatch" thread. The SDK's workers are not in the tree, so messages are only queued.
 */
public class DispatchHandler extends Handler {
    public final int kind;

    public DispatchHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
