package analytics.internal;

import java.util.ArrayList;

/**
 * Stand-in for the Umeng common SDK's registry of the cloud-config (ncc) lifecycle listener and
 * its pending holders (not in the tree). It only keeps what the init code stores in it.
 */
public final class ConfigListenerRegistry {
    public static volatile DailyCheckinStatusResponseSerializer listener;
    public static final Object lock = new Object();
    public static final ArrayList pending = new ArrayList();
    public static final ArrayList dispatched = new ArrayList();

    private ConfigListenerRegistry() {
    }
}
