/*
 * Flow wrapper whose b wraps the downstream sink in a SuspendSwitchFunction and hands it to the
 * source's b. The index fixed at construction picks the SuspendSwitchFunction mode, two more than
 * the index for 0 to 8 and 11 for any other value, and nothing else differs between the paths.
 * Results are normalized: the suspended marker is passed up unchanged, and any other return from
 * the source becomes Unit.
 */
package app.carpet;

import app.ui.SuspendSwitchFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WindowedFlow implements ga.i {
    /**
     * Upstream whose b receives the wrapped sink; the same source serves every call of b.
     */
    public final ga.t_2 source;
    /**
     * Selects the mode; values 0 to 8 each get their own mode, and any other value, negatives
     * included, acts like 9.
     */
    public final int index;

    public WindowedFlow(ga.t_2 source, int index) {
        this.index = index;
        this.source = source;
    }

    private final Object collectWithMode2(ga.j sink, Continuation continuation) {
        // A new SuspendSwitchFunction is made for every call of b; none is kept in a field.
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 2);
        // The caller's continuation goes straight to the source; no continuation of its own is
        // created here.
        Object result = this.source.b(function, continuation);
        // The source's own return value is dropped unless it is COROUTINE_SUSPENDED; otherwise
        // Unit is returned.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    private final Object collectWithMode3(ga.j sink, Continuation continuation) {
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 3);
        Object result = this.source.b(function, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    private final Object collectWithMode4(ga.j sink, Continuation continuation) {
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 4);
        Object result = this.source.b(function, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    private final Object collectWithMode5(ga.j sink, Continuation continuation) {
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 5);
        Object result = this.source.b(function, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    private final Object collectWithMode6(ga.j sink, Continuation continuation) {
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 6);
        Object result = this.source.b(function, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    private final Object collectWithMode7(ga.j sink, Continuation continuation) {
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 7);
        Object result = this.source.b(function, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    private final Object collectWithMode8(ga.j sink, Continuation continuation) {
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 8);
        Object result = this.source.b(function, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    private final Object collectWithMode9(ga.j sink, Continuation continuation) {
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 9);
        Object result = this.source.b(function, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    private final Object collectWithMode10(ga.j sink, Continuation continuation) {
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 10);
        Object result = this.source.b(function, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    private final Object collectWithMode11(ga.j sink, Continuation continuation) {
        SuspendSwitchFunction function = new SuspendSwitchFunction(sink, 11);
        Object result = this.source.b(function, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public final Object b(ga.j sink, Continuation continuation) {
        // Example: index 4 runs collectWithMode6 and builds SuspendSwitchFunction(sink, 6); index
        // 12 or -1 falls through to mode 11.
        switch (this.index) {
            case 0:
                return collectWithMode2(sink, continuation);
            case 1:
                return collectWithMode3(sink, continuation);
            case 2:
                return collectWithMode4(sink, continuation);
            case 3:
                return collectWithMode5(sink, continuation);
            case 4:
                return collectWithMode6(sink, continuation);
            case 5:
                return collectWithMode7(sink, continuation);
            case 6:
                return collectWithMode8(sink, continuation);
            case 7:
                return collectWithMode9(sink, continuation);
            case 8:
                return collectWithMode10(sink, continuation);
            default:
                // Index 9 and every value outside 0..8 land here.
                return collectWithMode11(sink, continuation);
        }
    }
}
