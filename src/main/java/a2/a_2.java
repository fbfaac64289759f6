package a2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * kotlinx.coroutines' CoroutineScope under the name the callers use. of gives one over the context
 * of any scope, so work launched in it runs exactly as in that scope.
 */
public interface a_2 extends CoroutineScope {
    static a_2 of(CoroutineScope scope) {
        if (scope == null || scope instanceof a_2) {
            return (a_2) scope;
        }
        CoroutineContext context = scope.getCoroutineContext();
        return () -> context;
    }
}
