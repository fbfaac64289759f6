package analytics.internal;

/**
 * Stand-in for the Umeng common SDK's cloud-config work dispatcher (not in the tree). Only the
 * work mode that the init code sets is kept.
 */
public final class DiaryEntriesResponseSerializer {
    /** 0: dispatch at init, 1: dispatch when the app comes to the foreground. */
    public static int workMode = 1;
}
