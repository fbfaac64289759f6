package builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listing.PlaybackSession;

/**
 * buildList's two halves (kotlin.collections' createListBuilder and build).
 */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static <E> PlaybackSession<E> createListBuilder() {
        return new PlaybackSession<>();
    }

    /** A read-only copy of the built list. */
    public static <E> List<E> build(PlaybackSession<E> builder) {
        return Collections.unmodifiableList(new ArrayList<>(builder));
    }
}
