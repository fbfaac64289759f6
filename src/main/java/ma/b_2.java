package ma;

/**
 * The owner a Mutex is held for, as the unlock callbacks keep it (the waiter the lock was handed
 * to).
 */
public interface b_2 {
}
