package ka;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A coroutine dispatcher under the name the callers use, handing its work to the dispatcher a
 * (the default dispatcher when read from da.j0_2.a).
 */
public final class e_2 extends CoroutineDispatcher {
    public final CoroutineDispatcher a;

    public e_2(CoroutineDispatcher dispatcher) {
        this.a = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return this.a.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.a.dispatch(context, block);
    }

    @Override
    public String toString() {
        return this.a.toString();
    }
}
