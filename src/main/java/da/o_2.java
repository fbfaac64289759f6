package da;

/**
 * kotlinx.coroutines' Deferred under its short name (a catalog frame keeps one across a
 * suspension).
 */
public interface o_2<T> extends kotlinx.coroutines.Deferred<T> {
}
