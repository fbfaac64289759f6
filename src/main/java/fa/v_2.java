package fa;

import kotlinx.coroutines.CompletableDeferred;

/**
 * A CompletableDeferred under the name the callers complete it by: h(value) is complete(value).
 */
public final class v_2 implements w_2 {
    public final CompletableDeferred<Object> a;

    public v_2(CompletableDeferred<Object> deferred) {
        this.a = deferred;
    }

    public boolean h(Object value) {
        return this.a.complete(value);
    }
}
