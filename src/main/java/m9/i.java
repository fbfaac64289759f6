package m9;

/**
 * A bound reference to a member function (kotlin's FunctionReferenceImpl) under the name the
 * collectors build; the last argument is unused.
 */
public class i extends kotlin.jvm.internal.FunctionReferenceImpl implements w8.Function {
    public i(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
