package l9;

/**
 * kotlin's Function1 under the name the callers use. Implementations write either a(Object) or
 * invoke(Object); each one hands on to the other.
 */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object a(Object p1) {
        return invoke(p1);
    }

    @Override
    default Object invoke(Object p1) {
        return a(p1);
    }
}
