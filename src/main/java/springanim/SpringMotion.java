package springanim;

import java.util.ArrayList;

/**
 * A value moved by a spring, one frame at a time, by the shared frame driver (as
 * dynamicanimation's SpringAnimation). applyValue receives each new value.
 */
public abstract class SpringMotion {
    public final SpringModel spring = new SpringModel();
    public final ArrayList endListeners = new ArrayList();
    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    public long lastFrameTime;
    public boolean endRequested;
    public boolean running;
    public boolean startValueSet;

    /** The frame driver of the calling thread. */
    public static FrameAnimationDriver getHandler() {
        return FrameAnimationDriver.getInstance();
    }

    public abstract void applyValue(float value);

    /** Starts moving toward finalPosition from the current value. */
    public void start(float finalPosition) {
        if (running) {
            pendingPosition = finalPosition;
            return;
        }
        spring.finalPosition = finalPosition;
        running = true;
        getHandler().addCallback(this);
    }
}
