package app.function;

/**
 * kotlin's Function2 under the name the shell's suspend blocks use.
 */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
