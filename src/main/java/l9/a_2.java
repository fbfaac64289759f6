package l9;

/**
 * kotlin's Function0 under the name the callers use. Implementations write either a() or invoke();
 * each one hands on to the other.
 */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    default Object a() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
