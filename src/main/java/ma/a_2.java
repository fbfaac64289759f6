package ma;

/**
 * kotlinx.coroutines' Mutex under the name the continuation frames use for a lock they hold across
 * a suspension.
 */
public interface a_2 extends kotlinx.coroutines.sync.Mutex {
}
