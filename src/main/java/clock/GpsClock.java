package clock;

/**
 * When the last location fix from the "gps" provider arrived, as SystemClock.elapsedRealtime
 * (0 before the first fix).
 */
public final class GpsClock {
    public long lastGpsAt;
}
