package u9;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * kotlin's filtering sequence under its long name: the same as {@link g_2}.
 */
public final class FilteringSequence<T> extends g_2<T> {
    public FilteringSequence(Sequence<T> sequence, boolean sendWhen, Function1<T, Boolean> predicate) {
        super(sequence, sendWhen, predicate);
    }
}
