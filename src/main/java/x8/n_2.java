package x8;

import kotlin.collections.CollectionsKt;

/**
 * kotlin's collection helpers under the name the callers use: C() throws the index overflow error
 * (throwIndexOverflow).
 */
public final class n_2 {
    private n_2() {
    }

    public static void C() {
        CollectionsKt.throwIndexOverflow();
    }
}
