// Stand-in for the Live2D Cubism SDK for Java (motion queue with priorities); no registry serves it.
package com.live2d.sdk.cubism.framework.motion;

import com.live2d.sdk.cubism.framework.model.CubismModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays motions by time. A started motion fires its began callback on the next update and its
 * finished callback on the first later update at or past its duration (never for a duration of
 * -1). Starting a motion ends the ones playing: they fire finished on the next update. Priorities
 * are plain numbers: the current one is that of the last motion started with a priority and drops
 * to 0 once nothing plays.
 */
public class CubismMotionManager {
    private static final class Entry {
        final ACubismMotion motion;
        boolean started;
        boolean ending;
        float startTime;

        Entry(ACubismMotion motion) {
            this.motion = motion;
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private float userTimeSeconds;
    private int currentPriority;
    private int reservationPriority;
    private int nextHandle;

    public synchronized int getCurrentPriority() {
        return currentPriority;
    }

    public synchronized int getReservationPriority() {
        return reservationPriority;
    }

    /**
     * Reserves the priority for a motion about to start; refused unless it is above both the
     * current and the reserved priority.
     */
    public synchronized boolean reserveMotion(int priority) {
        if (priority <= reservationPriority || priority <= currentPriority) {
            return false;
        }
        reservationPriority = priority;
        return true;
    }

    public synchronized int startMotionPriority(ACubismMotion motion, int priority) {
        if (priority == reservationPriority) {
            reservationPriority = 0;
        }
        currentPriority = priority;
        return startMotion(motion);
    }

    public synchronized int startMotion(ACubismMotion motion) {
        for (Entry entry : entries) {
            entry.ending = true;
        }
        entries.add(new Entry(motion));
        return nextHandle++;
    }

    public synchronized boolean isFinished() {
        return entries.isEmpty();
    }

    /**
     * Drops every motion without firing callbacks.
     */
    public synchronized void stopAllMotions() {
        entries.clear();
        currentPriority = 0;
        reservationPriority = 0;
    }

    /**
     * Advances the clock; returns whether any motion was playing. Callbacks run on the calling
     * thread after the queue is updated.
     */
    public boolean updateMotion(CubismModel model, float deltaTimeSeconds) {
        List<ACubismMotion> began = new ArrayList<>();
        List<ACubismMotion> finished = new ArrayList<>();
        boolean updated;
        synchronized (this) {
            userTimeSeconds += deltaTimeSeconds;
            updated = !entries.isEmpty();
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                if (entry.ending) {
                    if (entry.started) {
                        finished.add(entry.motion);
                    }
                    entries.remove(i--);
                } else if (!entry.started) {
                    entry.started = true;
                    entry.startTime = userTimeSeconds - entry.motion.offsetSeconds;
                    began.add(entry.motion);
                } else {
                    float duration = entry.motion.getDuration();
                    if (duration >= 0.0f && userTimeSeconds - entry.startTime >= duration) {
                        finished.add(entry.motion);
                        entries.remove(i--);
                    }
                }
            }
            if (entries.isEmpty()) {
                currentPriority = 0;
            }
        }
        for (ACubismMotion motion : began) {
            motion.began();
        }
        for (ACubismMotion motion : finished) {
            motion.finished();
        }
        return updated;
    }
}
