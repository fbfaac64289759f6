package analytics.internal;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): the presence bits
 * of a struct's primitive fields (EncodingUtils).
 */
public final class LayoutDialogDailyCheckinBinding {
    private LayoutDialogDailyCheckinBinding() {
    }

    public static boolean isBitSet(byte bits, int position) {
        return (bits & (1 << position)) != 0;
    }

    public static byte setBit(byte bits, int position) {
        return (byte) (bits | (1 << position));
    }
}
