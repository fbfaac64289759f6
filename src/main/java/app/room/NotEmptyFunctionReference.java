/*
 * Exposes StringsKt.isNotEmpty as one shared Function1 object, INSTANCE, that maps a String to a
 * Boolean. The constructor passes the arity, owner, name and JVM signature through to
 * FunctionReferenceImpl.
 */
package app.room;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotEmptyFunctionReference extends FunctionReferenceImpl implements Function1 {
    public static final NotEmptyFunctionReference INSTANCE = new NotEmptyFunctionReference(1, StringsKt.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

    public NotEmptyFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        // Only the length is tested, so a blank string such as " " counts as not empty. A null
        // argument fails the check above before this line runs.
        return Boolean.valueOf(str.length() > 0);
    }
}
