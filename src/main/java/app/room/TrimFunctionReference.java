/*
 * Wraps StringsKt.trim as a one-argument function object shared through INSTANCE. The constructor
 * passes the arity, owner, name and JVM signature through to FunctionReferenceImpl.
 */
package app.room;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TrimFunctionReference extends FunctionReferenceImpl implements Function1 {
    public static final TrimFunctionReference INSTANCE = new TrimFunctionReference(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        // Removes leading and trailing whitespace only, so "  a b " becomes "a b". A null argument
        // throws at the check above.
        return StringsKt.trim(str).toString();
    }
}
