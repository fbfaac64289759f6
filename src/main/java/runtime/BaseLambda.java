package runtime;

/**
 * kotlin's Lambda base class (kotlin.jvm.internal.Lambda, built with its arity) under the name the
 * fragments' suppliers extend.
 */
public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
