package x8;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * kotlin's array functions under the name the callers use: h0 is asList.
 */
public final class l_2 {
    private l_2() {
    }

    public static <T> List<T> h0(T[] array) {
        return ArraysKt.asList(array);
    }
}
