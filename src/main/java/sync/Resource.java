package sync;

/**
 * kotlinx.coroutines' Mutex under the name the continuation frames use for a lock they hold across
 * a suspension.
 */
public interface Resource extends kotlinx.coroutines.sync.Mutex {
}
