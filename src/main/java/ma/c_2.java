package ma;

/**
 * kotlinx.coroutines' Mutex under the name the callers release it by: a(owner) is unlock(owner).
 */
public interface c_2 extends kotlinx.coroutines.sync.Mutex {
    default void a(Object owner) {
        unlock(owner);
    }
}
