/*
 * Immutable event carrying one audio level reading; equality and hashing compare the float through
 * Float.compare and Float.hashCode, so two NaN levels count as equal.
 */
package app.speech;

public final class AudioLevelEvent extends AsrEvent {
    public final float rms;

    public AudioLevelEvent(float rms) {
        this.rms = rms;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioLevelEvent)) {
            return false;
        }
        return Float.compare(rms, ((AudioLevelEvent) other).rms) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(rms);
    }

    @Override
    public String toString() {
        return "AudioLevel(rms=" + rms + ")";
    }
}
