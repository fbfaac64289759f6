package x8;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Functions of kotlin.collections.MapsKt under the names the callers use: r(key, map) is the value
 * of a key that must be present (getValue).
 */
public final class x_2 {
    private x_2() {
    }

    /** mapCapacity(expectedSize): the initial capacity of a hash map meant to hold that many entries. */
    public static int s(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> V r(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }
}
