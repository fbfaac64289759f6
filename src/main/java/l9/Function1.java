package l9;

/**
 * kotlin's Function1 under the name the callers use.
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
