/*
 * Coroutine exception handler that logs each uncaught throwable through Timber; the context
 * argument is never read.
 */
package app.carpet;

import a2.Strings;

public final class ErrorLogger extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int mode;

    public ErrorLogger(kotlin.coroutines.CoroutineContext.Key key, int mode) {
        super(key);
        this.mode = mode;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exceptionIn) {
        int m = this.mode;
        // Mode 0 gets the fixed save-failure text; every other value, not just 1, gets the scope
        // text with the exception's message appended.
        if (m == 0) {
            timber.log.Timber.e(exceptionIn, "[DataStore] uncaught save failure");
        } else {
            timber.log.Timber.e(exceptionIn, Strings.concat("[ChatRepo] uncaught in scope: ", exceptionIn.getMessage()));
        }
    }
}
