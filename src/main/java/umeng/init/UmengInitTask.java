package umeng.init;

import kotlin.jvm.functions.Function0;

/**
 * Threads started during SDK set-up, picked by kind: 0, 1 and 2 are the SDK's reports of a missing
 * or outdated module (asms, push, share), which the bundled analytics stand-in does not keep, so
 * they end at once; 3 runs the given task (the app's shutdown hook), a Runnable or a Kotlin
 * function.
 */
public final class UmengInitTask extends Thread {
    public final int kind;
    public final Object payload;

    public UmengInitTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (this.kind == 3) {
            if (this.payload instanceof Runnable) {
                ((Runnable) this.payload).run();
            } else {
                ((Function0) this.payload).invoke();
            }
        }
    }
}
