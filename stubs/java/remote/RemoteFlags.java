package remote;

/**
 * Stand-in for the Umeng common SDK's remote field switches (not in the tree): no remote config
 * is fetched, so every switch is off and nothing is ready.
 */
public final class RemoteFlags {
    public static final Object lock = new Object();
    public static boolean ready = false;

    private RemoteFlags() {
    }

    public static boolean isEnabled(String field) {
        return false;
    }
}
