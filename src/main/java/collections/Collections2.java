/*
 * Static pass-throughs to Kotlin's CollectionsKt list helpers, so Java callers reach them under
 * one short name; each method calls the matching CollectionsKt function with its arguments
 * unchanged and returns its result.
 */
package collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections.CollectionsKt under a short name: the list helpers the screens call.
 */
public final class Collections2 {
    private Collections2() {
    }

    /**
     * Null for an empty iterable, and also when the first element is itself null.
     */
    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static Object lastOrNull(Iterable iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toMutableList(Iterable iterable) {
        return CollectionsKt.toMutableList(iterable);
    }
}
