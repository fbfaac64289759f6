// Stand-in for the Live2D Cubism SDK for Java (base of motions and expressions); no registry serves it.
package com.live2d.sdk.cubism.framework.motion;

/**
 * Timing of a motion and the callbacks fired when the motion manager starts and ends it.
 */
public abstract class ACubismMotion {
    protected float fadeInSeconds = -1.0f;
    protected float fadeOutSeconds = -1.0f;
    protected float offsetSeconds;
    private IBeganMotionCallback beganMotionCallback;
    private IFinishedMotionCallback finishedMotionCallback;

    /**
     * Length in seconds of one play; -1 for a motion that never ends by itself (a loop or an
     * expression).
     */
    public abstract float getDuration();

    public void setFadeInTime(float fadeInSeconds) {
        this.fadeInSeconds = fadeInSeconds;
    }

    public void setFadeOutTime(float fadeOutSeconds) {
        this.fadeOutSeconds = fadeOutSeconds;
    }

    /**
     * Starts the next play this many seconds into the motion.
     */
    public void setOffsetTime(float offsetSeconds) {
        this.offsetSeconds = offsetSeconds;
    }

    public void setBeganMotionHandler(IBeganMotionCallback onBeganMotionHandler) {
        beganMotionCallback = onBeganMotionHandler;
    }

    public void setFinishedMotionHandler(IFinishedMotionCallback onFinishedMotionHandler) {
        finishedMotionCallback = onFinishedMotionHandler;
    }

    void began() {
        if (beganMotionCallback != null) {
            beganMotionCallback.execute(this);
        }
    }

    void finished() {
        if (finishedMotionCallback != null) {
            finishedMotionCallback.execute(this);
        }
    }
}
