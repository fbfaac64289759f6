package springanim;

/**
 * A spring's position and speed after a step (as DynamicAnimation.MassState).
 */
public final class MotionState {
    public float value;
    public float velocity;
}
