// Stand-in for the Live2D Cubism SDK for Java (drag/face-direction target); no registry serves it.
package com.live2d.sdk.cubism.framework.math;

/**
 * The drag position a model's face follows; CubismUserModel.setDragging sets the target.
 */
public class CubismTargetPoint {
    private float faceX;
    private float faceY;
    private float targetX;
    private float targetY;

    // The face follows the target at once (the SDK eases towards it).
    public void update(float deltaTimeSeconds) {
        faceX = targetX;
        faceY = targetY;
    }

    public void set(float x, float y) {
        targetX = x;
        targetY = y;
    }

    public float getX() {
        return faceX;
    }

    public float getY() {
        return faceY;
    }
}
