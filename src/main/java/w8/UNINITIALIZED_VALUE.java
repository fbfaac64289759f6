package w8;

/**
 * The marker of a lazy value not computed yet (kotlin's UNINITIALIZED_VALUE) under the name the
 * callers read: a.
 */
public final class UNINITIALIZED_VALUE {
    public static final Object a = kotlin.UNINITIALIZED_VALUE.INSTANCE;

    private UNINITIALIZED_VALUE() {
    }
}
