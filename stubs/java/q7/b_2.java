package q7;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Umeng common SDK's registry of OAID listeners (not in the tree): the log tag,
 * the listener list and the count of pending OAID reads, guarded by this class's lock.
 */
public final class b_2 {
    public static final String a = "MobclickRT";
    public static CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    public static int c = 0;

    private b_2() {
    }
}
