package functions;

/**
 * The two-argument function type that LocationStateHandler and MenuUiUpdater implement under
 * this name: kotlin's Function2 (invoke(a, b); a suspend lambda gets its continuation as b).
 */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
