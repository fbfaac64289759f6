package x8;

/**
 * kotlin.collections.EmptyList under the name the search watcher uses (a is the empty list).
 */
public final class EmptyList {
    public static final s_2 a = s_2.a;

    private EmptyList() {
    }
}
