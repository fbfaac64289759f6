package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The empty list an adapter starts with (kotlin.collections.EmptyList's INSTANCE).
 */
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
