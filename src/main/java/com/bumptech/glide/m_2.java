package com.bumptech.glide;

import analytics.internal.DailyCheckinStatusResponseSerializer;
import analytics.internal.ForegroundTracker;

/**
 * Delayed background checks, picked by kind: 11 for the cloud-config lifecycle listener, 13 for
 * the foreground tracker. Each marks its target as in the background once no activity is shown.
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 11) {
            DailyCheckinStatusResponseSerializer listener = (DailyCheckinStatusResponseSerializer) this.target;
            // A start between the post and this run keeps the app in the foreground.
            if (listener.foreground && listener.activeCount == 0) {
                listener.foreground = false;
            }
            return;
        }
        ForegroundTracker tracker = (ForegroundTracker) this.target;
        // Still paused 3000 ms after the last pause: the app went to the background.
        if (tracker.resumed && tracker.paused) {
            tracker.resumed = false;
        }
    }
}
