/*
 * A Flow that, on collection, wraps the downstream collector in a MessagesCollector built with
 * windowMillis and onWindow. It hands that wrapper and the continuation to source, so values reach
 * the caller only through the wrapper.
 */
package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TimedFlow implements Flow {
    public final WindowHandler onWindow;
    public final ga.k0_2 source;
    public final long windowMillis;

    public TimedFlow(ga.k0_2 source, long windowMillis, WindowHandler onWindow) {
        this.source = source;
        this.windowMillis = windowMillis;
        this.onWindow = onWindow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object suspended;
        Object result = this.source.b(new MessagesCollector(collector, this.windowMillis, this.onWindow), continuation);
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Passes the suspension marker up when source suspends; otherwise collection has finished
        // and Unit is returned.
        return result == suspended ? result : Unit.INSTANCE;
    }
}
