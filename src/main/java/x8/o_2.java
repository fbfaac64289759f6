package x8;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections' Iterables helpers under the short name: D is collectionSizeOrDefault.
 */
public final class o_2 {
    private o_2() {
    }

    public static int D(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
