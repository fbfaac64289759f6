package w8;

/**
 * kotlin's Function marker under the name the callers use.
 */
public interface Function<R> extends kotlin.Function<R> {
}
