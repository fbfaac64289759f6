package playback;

/**
 * One lip-sync segment: form (negative for rounded lips, positive for spread lips), level (how far
 * the mouth opens; 0 for a pause) and duration in milliseconds.
 */
public final class EnvelopeParams {
    /** The segment for a character that has no better match. */
    public static final EnvelopeParams NEUTRAL = new EnvelopeParams(0.06f, 0.68f, 72.0f);

    public final float form;
    public final float level;
    public final float duration;

    public EnvelopeParams(float form, float level, float duration) {
        this.form = form;
        this.level = level;
        this.duration = duration;
    }

    /** A copy of source with the given duration; form and level are kept. */
    public static EnvelopeParams copy(EnvelopeParams source, float duration, float unused, int mask) {
        return new EnvelopeParams(source.form, source.level, duration);
    }
}
