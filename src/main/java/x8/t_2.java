package x8;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * kotlin.collections.EmptyMap under its short name: a is the one empty, read-only map.
 */
public final class t_2 {
    public static final Map<Object, Object> a = MapsKt.emptyMap();

    private t_2() {
    }
}
