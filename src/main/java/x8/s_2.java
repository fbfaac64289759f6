/*
 * A read-only list with no elements: size is always 0, get throws IndexOutOfBoundsException naming
 * the index for any index, and it prints as []. The private constructor leaves the shared a as the
 * way to reach it.
 */
package x8;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * kotlin.collections.EmptyList under its short name: the one empty, read-only list a.
 */
public final class s_2 extends AbstractList implements RandomAccess, Serializable {
    public static final s_2 a = new s_2();

    private s_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
