package tasks;

/**
 * Stand-in for the Umeng common SDK's work queue (not in the tree). The stand-in SDK queues no
 * work, so it only records its size.
 */
public final class TaskQueue {
    public final int threads;

    public TaskQueue(int threads) {
        this.threads = threads;
    }
}
