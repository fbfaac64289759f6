package w8;

/**
 * Holder of kotlin's Unit under the name the callers use: a is kotlin.Unit.INSTANCE.
 */
public final class w_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private w_2() {
    }
}
