package jvm;

/**
 * kotlin.jvm.internal.Intrinsics under its short name: the null checks and equality test the
 * listeners call, as runtime.Intrinsics has them.
 */
public final class Intrinsics extends runtime.Intrinsics {
    private Intrinsics() {
    }
}
