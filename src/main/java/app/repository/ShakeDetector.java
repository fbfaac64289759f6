/*
 * Detects shakes from sensor events. For each non-gyroscope event, it subtracts a low-pass gravity
 * estimate from the three-axis reading, smooths the length of what remains, and counts readings
 * that reach a threshold within a 500 ms window. Two such peaks fire onShake with true once. Every
 * later peak reschedules clearRunnable 5 seconds ahead on handler. Gyroscope events only record
 * when rotation was last seen, which lowers the threshold for the following second. useLowPass
 * chooses between two equivalent filter paths: one keeps gravity in lowPassState, the other in
 * filtered.
 */
package app.repository;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.SystemClock;
import app.dialog.DeferredAction;
import app.ui.CallbackDispatcher;
import app.util.FilterState;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeDetector implements SensorEventListener {
    /**
     * Gravity estimate used when useLowPass is false, seeded by the first event and guarded by
     * initialized.
     */
    public final float[] filtered;
    public final Handler handler;
    public boolean initialized;
    /**
     * Null until the first non-gyroscope event; afterwards it holds the smoothed magnitude that
     * the next event blends with.
     */
    public Float lastMagnitude;
    /**
     * elapsedRealtime of the last gyroscope reading of at least 0.12, and 0 before any.
     */
    public long lastShakeTime;
    public final CallbackDispatcher onShake;
    /**
     * Peak timestamps in milliseconds, oldest first, which lets pruneWindow stop at the first
     * entry still inside the window.
     */
    public final kotlin.collections.ArrayDeque recentTimes;
    public final boolean useLowPass;
    public boolean triggered;
    public final FilterState lowPassState;
    public final DeferredAction clearRunnable;

    public ShakeDetector(Handler handler, boolean useLowPass, CallbackDispatcher onShake) {
        this.handler = handler;
        this.useLowPass = useLowPass;
        this.onShake = onShake;
        this.filtered = new float[3];
        this.lowPassState = new FilterState(2);
        this.recentTimes = new kotlin.collections.ArrayDeque();
        this.clearRunnable = new DeferredAction(22, this);
    }

    // Drops peak timestamps older than 500 ms.
    public final void pruneWindow(long now) {
        // Example: entries 1000, 1300 and 1600 with now = 1700. The entry 1000 is 700 ms old and
        // is removed; 1300 is 400 ms old, so the loop stops there.
        while (!this.recentTimes.isEmpty() && now - ((Number) this.recentTimes.first()).longValue() > 500) {
            this.recentTimes.removeFirst();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "event");
        long now = SystemClock.elapsedRealtime();
        if (sensorEvent.sensor.getType() != 4) {
            // Acceleration minus the low-pass filtered gravity component
            float magnitude = 0.0f;
            // On the first event either path only seeds gravity with the raw reading. magnitude
            // then stays 0, which is below 0.18, so the peak list is cleared.
            if (this.useLowPass) {
                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];
                FilterState state = this.lowPassState;
                float[] gravity = (float[]) state.values;
                if (!state.initialized) {
                    gravity[0] = x;
                    gravity[1] = y;
                    gravity[2] = z;
                    state.initialized = true;
                } else {
                    // Gravity moves 20% toward each reading. Example: gravity 9.8 and x = 10.8
                    // give 0.2·10.8 + 0.8·9.8 = 10.0, leaving dx = 0.8.
                    gravity[0] = (0.19999999f * x) + (gravity[0] * 0.8f);
                    gravity[1] = (0.19999999f * y) + (gravity[1] * 0.8f);
                    gravity[2] = (0.19999999f * z) + (0.8f * gravity[2]);
                    float dx = x - gravity[0];
                    float dy = y - gravity[1];
                    float dz = z - gravity[2];
                    magnitude = (float) Math.sqrt((dz * dz) + ((dy * dy) + (dx * dx)));
                }
            } else {
                if (!this.initialized) {
                    float[] values = sensorEvent.values;
                    this.filtered[0] = values[0];
                    this.filtered[1] = values[1];
                    this.filtered[2] = values[2];
                    this.initialized = true;
                } else {
                    this.filtered[0] = (0.8f * this.filtered[0]) + (0.19999999f * sensorEvent.values[0]);
                    this.filtered[1] = (0.8f * this.filtered[1]) + (sensorEvent.values[1] * 0.19999999f);
                    this.filtered[2] = (0.8f * this.filtered[2]) + (0.19999999f * sensorEvent.values[2]);
                    float dx = sensorEvent.values[0] - this.filtered[0];
                    float dy = sensorEvent.values[1] - this.filtered[1];
                    float dz = sensorEvent.values[2] - this.filtered[2];
                    magnitude = (float) Math.sqrt((dz * dz) + ((dy * dy) + (dx * dx)));
                }
            }
            Float previous = this.lastMagnitude;
            if (previous != null) {
                // Blends a quarter of the change into the previous value. Example: previous 0.2
                // and new 0.6 give 0.2 + 0.25·0.4 = 0.3.
                magnitude = previous.floatValue() + (0.25f * (magnitude - previous.floatValue()));
            }
            this.lastMagnitude = Float.valueOf(magnitude);
            // Lower threshold shortly after a rotation was seen
            float threshold = now - this.lastShakeTime <= 1000 ? 0.28f : 0.35f;
            // Example: a rotation 600 ms ago sets the threshold to 0.28, so a smoothed 0.3 counts
            // as a peak. With the last rotation 1500 ms ago, the same reading falls short of 0.35.
            if (magnitude >= threshold) {
                this.recentTimes.addLast(Long.valueOf(now));
                // Pruning runs after adding, and the new entry is 0 ms old, so it always survives
                // and counts toward the two needed.
                pruneWindow(now);
                // onShake fires only on the transition into triggered; later peaks skip it while
                // triggered stays true.
                if (!this.triggered && this.recentTimes.size() >= 2) {
                    this.triggered = true;
                    this.onShake.invoke(Boolean.TRUE);
                }
                if (this.triggered) {
                    // Removing before posting keeps a single pending clearRunnable, due 5000 ms
                    // after the latest peak.
                    this.handler.removeCallbacks(this.clearRunnable);
                    this.handler.postDelayed(this.clearRunnable, 5000L);
                    return;
                }
                return;
            }
            // A reading under 0.18 forgets all peaks, so two peaks must arrive with no quiet
            // reading between them. Readings between 0.18 and the threshold only let old peaks age
            // out.
            if (magnitude < 0.18f) {
                this.recentTimes.clear();
                return;
            } else {
                pruneWindow(now);
                return;
            }
        }
        // Gyroscope: remember when the device was last rotating
        float rx = sensorEvent.values[0];
        float ry = sensorEvent.values[1];
        float rz = sensorEvent.values[2];
        // Gyroscope values are angular speeds in rad/s; a combined speed of 0.12 or more counts as
        // rotation.
        if (((float) Math.sqrt((rz * rz) + ((ry * ry) + (rx * rx)))) >= 0.12f) {
            this.lastShakeTime = now;
        }
    }
}
