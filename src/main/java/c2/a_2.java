package c2;

import kotlin.jvm.functions.Function1;

/**
 * Small callbacks picked by kind. Kind 14 is the initializer of the saved-state handles view model:
 * it makes a new one, whatever the creation extras.
 */
public final class a_2 implements Function1<Object, Object> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object extras) {
        return new f2.b_2();
    }
}
