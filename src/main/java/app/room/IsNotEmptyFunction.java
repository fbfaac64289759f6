/*
 * Wraps a reference to StringsKt.isNotEmpty as a reusable Function1, so it can be passed wherever
 * a String-to-Boolean function is expected.
 */
package app.room;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IsNotEmptyFunction extends FunctionReferenceImpl implements Function1 {
    public IsNotEmptyFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public static final IsNotEmptyFunction instance = new IsNotEmptyFunction(1, StringsKt.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

    @Override
    public final Object invoke(Object arg) {
        String p0 = (String) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A null argument fails the check above with an exception; an empty string gives false,
        // while " " gives true because whitespace still counts as length.
        return p0.length() > 0;
    }

}
