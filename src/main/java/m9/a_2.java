package m9;

/**
 * A bound reference to a member function adapted to another function type (kotlin's
 * AdaptedFunctionReference, arity 2, flags 4) under the name the collectors build.
 */
public class a_2 extends kotlin.jvm.internal.AdaptedFunctionReference implements w8.Function {
    public a_2(Object receiver, Class owner, String name, String signature) {
        super(2, receiver, owner, name, signature, 4);
    }
}
