package functions;

/**
 * kotlin's Function0 under the name the suppliers implement. Implementations write either produce()
 * or invoke(); each one hands on to the other.
 */
public interface Producer<R> extends kotlin.jvm.functions.Function0<R> {
    default R produce() {
        return invoke();
    }

    @Override
    default R invoke() {
        return produce();
    }
}
