package x8;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin's collection functions under the name the callers use: F is asSequence, X is sortedWith.
 */
public final class m_2 {
    private m_2() {
    }

    public static <T> u9.k_2<T> F(Iterable<T> iterable) {
        return u9.k_2.of(iterable);
    }

    /** getOrNull(list, index): the element at index, or null outside the list. */
    public static <T> T K(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> X(Iterable<T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
