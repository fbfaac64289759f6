package l9;

/**
 * kotlin's Function5 under the name the four-argument suspend lambdas use: c(a, b, c, d,
 * completion) is invoke. Implementations write either c or invoke; each one hands on to the other.
 */
public interface s_2 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    default Object c(Object p1, Object p2, Object p3, Object p4, ga.i0_2 completion) {
        return invoke(p1, p2, p3, p4, completion);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object completion) {
        return c(p1, p2, p3, p4, ga.i0_2.of((kotlin.coroutines.Continuation) completion));
    }
}
