package collection;

import androidx.collection.SimpleArrayMap;

/**
 * A small array-backed map (androidx.collection's SimpleArrayMap).
 */
public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {
}
