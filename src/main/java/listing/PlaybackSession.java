package listing;

import java.util.ArrayList;

/**
 * A list being built, to be handed out read-only once complete (as kotlin's buildList builder).
 */
public final class PlaybackSession<E> extends ArrayList<E> {
}
