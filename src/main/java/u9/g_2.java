package u9;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * kotlin's filtering sequence under the name the callers use: the elements of sequence for which
 * predicate gives sendWhen (filter when true, filterNot when false).
 */
public class g_2<T> implements k_2<T> {
    public final Sequence<T> sequence;
    public final boolean sendWhen;
    public final Function1<T, Boolean> predicate;

    public g_2(Sequence<T> sequence, boolean sendWhen, Function1<T, Boolean> predicate) {
        this.sequence = sequence;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        Sequence<T> filtered = this.sendWhen ? SequencesKt.filter(this.sequence, this.predicate) : SequencesKt.filterNot(this.sequence, this.predicate);
        return filtered.iterator();
    }
}
