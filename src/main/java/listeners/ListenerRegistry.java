package listeners;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** Listeners by key; entries is guarded by lock. CallbackHandler kind 3 notifies a copy of them. */
public final class ListenerRegistry {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Object, ListenerEntry> entries = new LinkedHashMap<>();
}
