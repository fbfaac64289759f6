package m9;

/**
 * kotlin's Lambda base class (kotlin.jvm.internal.Lambda, built with its arity) under the name the
 * callers extend. A subclass that implements Function0 writes either a() or invoke(); each one hands
 * on to the other.
 */
public abstract class k_2 extends kotlin.jvm.internal.Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }

    public Object a() {
        return invoke();
    }

    public Object invoke() {
        return a();
    }
}
