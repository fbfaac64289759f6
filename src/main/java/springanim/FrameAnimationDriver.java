package springanim;

import android.animation.ValueAnimator;
import android.view.Choreographer;

import java.util.ArrayList;

import app.dialog.DeferredAction;
import collection.SimpleMap;
import frame.FrameCallbackAdapter;
import holder.ValueHolder;

/**
 * Steps every running spring motion once a frame (as dynamicanimation's AnimationHandler); the
 * frame itself is DeferredAction kind 19. A slot of callbacks is set to null when its motion ends
 * and listDirty asks for the list to be compacted after the frame.
 */
public final class FrameAnimationDriver {
    private static final ThreadLocal<FrameAnimationDriver> INSTANCE = new ThreadLocal<>();

    /** What the frame runnable is given: the driver it steps. */
    public static final class FrameDispatcher {
        public final Object driver;

        FrameDispatcher(Object driver) {
            this.driver = driver;
        }
    }

    public final FrameDispatcher frameDispatcher = new FrameDispatcher(this);
    public final ArrayList callbacks = new ArrayList();
    public final SimpleMap delayedStartTimes = new SimpleMap();
    public final ValueHolder scaleListenerHolder = new ValueHolder();
    public final ValueHolder choreographerHolder = new ValueHolder(Choreographer.getInstance());
    public final DeferredAction frameRunnable = new DeferredAction(19, this);
    public float durationScale = ValueAnimator.getDurationScale();
    public boolean listDirty;

    public static FrameAnimationDriver getInstance() {
        FrameAnimationDriver driver = INSTANCE.get();
        if (driver == null) {
            driver = new FrameAnimationDriver();
            INSTANCE.set(driver);
        }
        return driver;
    }

    /** Adds a motion; the first one starts the frame loop. */
    public void addCallback(SpringMotion motion) {
        if (callbacks.size() == 0) {
            ((Choreographer) choreographerHolder.value).postFrameCallback(new FrameCallbackAdapter(1, frameRunnable));
        }
        if (!callbacks.contains(motion)) {
            callbacks.add(motion);
        }
    }
}
