package m9;

/**
 * kotlin.jvm.internal.Intrinsics under the name the callers use, with its real member names and the
 * short names of m9.j.
 */
public final class Intrinsics extends j {
    private Intrinsics() {
    }
}
