package ya;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * A task queue (okhttp's TaskQueue) that runs its tasks one after another on its own thread;
 * b(queue, name, delay, block, mask) schedules block after delay nanoseconds.
 */
public final class c_2 {
    public final String name;
    public final ExecutorService executor;

    public c_2(String name) {
        this.name = name;
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static void b(c_2 queue, String taskName, long delayNanos, Function0<?> block, int mask) {
        queue.executor.execute(() -> {
            if (delayNanos > 0L) {
                try {
                    TimeUnit.NANOSECONDS.sleep(delayNanos);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            block.invoke();
        });
    }
}
