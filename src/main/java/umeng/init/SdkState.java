/*
 * Keeps process-wide SDK state in static fields; counters and flags start at zero or false, and
 * scheduler stays null until some code assigns it.
 */
package umeng.init;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;

import analytics.internal.ItemShopRechargeBinding;

import tasks.TaskQueue;

public abstract class SdkState {

    public static final String TAG = ItemShopRechargeBinding.lookup("dtfn");

    /**
     * Copy-on-write, so iterating never throws ConcurrentModificationException while other threads
     * add or remove listeners.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public static int count = 0;

    public static boolean isCommit = false;

    public static int checkVersion = 0;

    public static ScheduledExecutorService scheduler;

    public static final TaskQueue queue = new TaskQueue(1);
}
