package u9;

/**
 * kotlin's Sequence under the name the callers use. of gives one over any Iterable.
 */
public interface k_2<T> extends kotlin.sequences.Sequence<T> {
    static <T> k_2<T> of(Iterable<T> iterable) {
        return iterable::iterator;
    }
}
