package collections;

import java.util.List;

/**
 * kotlin.collections.ArraysKt under a short name: asList gives a list view of an array.
 */
public final class ArraysKt {
    private ArraysKt() {
    }

    public static <T> List<T> asList(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
