package ya;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * A task queue (okhttp's TaskQueue) that runs its tasks one after another on its own thread;
 * b(queue, name, delay, block, mask) schedules block after delay nanoseconds.
 */
public final class c_2 {
    public final String name;
    public final ScheduledExecutorService executor;

    public c_2(String name) {
        this.name = name;
        this.executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static void b(c_2 queue, String taskName, long delayNanos, Function0<?> block, int mask) {
        // A scheduled task keeps what it throws in its future, so it is handed to the thread's
        // handler, as a plain executor would.
        queue.executor.schedule(() -> {
            try {
                block.invoke();
            } catch (Throwable t) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
            }
        }, delayNanos, TimeUnit.NANOSECONDS);
    }
}
