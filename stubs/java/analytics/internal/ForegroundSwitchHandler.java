package analytics.internal;

/**
 * Stand-in for the Umeng cloud-config listener that dispatches work when the app comes to the
 * foreground (not in the tree). All handlers of one dispatcher are equal, so the init code adds
 * it only once.
 */
public final class ForegroundSwitchHandler {
    public final DiaryEntriesResponseSerializer dispatcher;

    public ForegroundSwitchHandler(DiaryEntriesResponseSerializer dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ForegroundSwitchHandler && ((ForegroundSwitchHandler) other).dispatcher == dispatcher;
    }

    @Override
    public int hashCode() {
        return dispatcher == null ? 0 : dispatcher.hashCode();
    }
}
