/*
 * Reusable Function1 reference to StringsKt.trim that maps a String to the same text without
 * leading or trailing whitespace.
 */
package app.room;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TrimStringFunction extends FunctionReferenceImpl implements Function1 {
    public TrimStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public static final TrimStringFunction TRIM = new TrimStringFunction(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object arg) {
        String p0 = (String) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Null fails the check with an exception; toString turns the trimmed CharSequence back
        // into a String, so "  hi " gives "hi" and all-whitespace input gives an empty string.
        return StringsKt.trim(p0).toString();
    }

}
