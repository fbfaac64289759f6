package listeners;

/** One registered listener of a ListenerRegistry. */
public final class ListenerEntry {
}
