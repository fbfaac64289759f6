/*
 * Function1 that takes a Throwable, rejects null and otherwise discards it, returning Unit. The
 * two shared instances differ only by index, and both switch branches do the same thing, so either
 * can be passed wherever an error should simply be swallowed.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorIgnorer implements Function1 {
    public static final ErrorIgnorer primary;
    public static final ErrorIgnorer secondary;
    public final int index;

    static {
        primary = new ErrorIgnorer(0);
        secondary = new ErrorIgnorer(0x01);
    }

    public ErrorIgnorer(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(final Object error) {
        switch (this.index) {
            case 0:
                final Throwable it = (Throwable) error;
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            default:
                final Throwable t = (Throwable) error;
                Intrinsics.checkNotNullParameter(t, "it");
                return Unit.INSTANCE;
        }
    }
}
