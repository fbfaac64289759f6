package app.task;

import kotlinx.coroutines.CompletableDeferred;

/**
 * kotlinx's CompletableDeferred (a Job that is completed with a value) under the name the shell's
 * handlers use.
 */
public interface TaskHandle<T> extends CompletableDeferred<T> {
}
