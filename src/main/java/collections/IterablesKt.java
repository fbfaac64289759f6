package collections;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections' Iterables helpers under a short name.
 */
public final class IterablesKt {
    private IterablesKt() {
    }

    /** The size of a collection, or the default for any other iterable (to size a new list). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
