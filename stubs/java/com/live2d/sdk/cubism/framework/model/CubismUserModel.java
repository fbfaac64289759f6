// Stand-in for the Live2D Cubism SDK for Java (base class of an app's model); no registry serves it.
// It reads the model's JSON files (motion3 Meta, nothing of moc3, physics, pose or user data),
// keeps parameter values and plays motions by time; it draws nothing.
package com.live2d.sdk.cubism.framework.model;

import com.live2d.sdk.cubism.framework.effect.CubismBreath;
import com.live2d.sdk.cubism.framework.effect.CubismEyeBlink;
import com.live2d.sdk.cubism.framework.effect.CubismPose;
import com.live2d.sdk.cubism.framework.id.CubismId;
import com.live2d.sdk.cubism.framework.math.CubismModelMatrix;
import com.live2d.sdk.cubism.framework.math.CubismTargetPoint;
import com.live2d.sdk.cubism.framework.motion.CubismExpressionMotion;
import com.live2d.sdk.cubism.framework.motion.CubismMotion;
import com.live2d.sdk.cubism.framework.motion.CubismMotionManager;
import com.live2d.sdk.cubism.framework.physics.CubismPhysics;
import com.live2d.sdk.cubism.framework.rendering.CubismRenderer;

public abstract class CubismUserModel {
    protected CubismModel model;
    protected CubismModelMatrix modelMatrix;
    protected CubismMotionManager motionManager = new CubismMotionManager();
    protected CubismMotionManager expressionManager = new CubismMotionManager();
    protected CubismEyeBlink eyeBlink;
    protected CubismBreath breath;
    protected CubismPose pose;
    protected CubismPhysics physics;
    protected CubismTargetPoint dragManager = new CubismTargetPoint();
    protected float dragX;
    protected float dragY;
    protected float opacity = 1.0f;
    protected boolean lipSync;
    private boolean initialized;
    private boolean updated;
    private CubismRenderer renderer;

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setDragging(float x, float y) {
        dragManager.set(x, y);
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public CubismModel getModel() {
        return model;
    }

    public CubismModelMatrix getModelMatrix() {
        return modelMatrix;
    }

    /**
     * The moc bytes are not read; every model gets a 1 x 1 canvas.
     */
    protected void loadModel(byte[] buffer, boolean shouldCheckMocConsistency) {
        model = new CubismModel(1.0f, 1.0f);
        modelMatrix = new CubismModelMatrix(model.getCanvasWidth(), model.getCanvasHeight());
    }

    protected CubismMotion loadMotion(byte[] buffer) {
        return CubismMotion.create(buffer);
    }

    protected CubismExpressionMotion loadExpression(byte[] buffer) {
        return CubismExpressionMotion.create(buffer);
    }

    protected void loadPose(byte[] buffer) {
        pose = new CubismPose();
    }

    protected void loadPhysics(byte[] buffer) {
        physics = new CubismPhysics();
    }

    protected void loadUserData(byte[] buffer) {
    }

    /**
     * Hit areas have no mesh here: an area is hit wherever the point lies on the model's canvas.
     */
    public boolean isHit(CubismId drawableId, float pointX, float pointY) {
        return model != null && modelMatrix != null && modelMatrix.contains(pointX, pointY);
    }

    public void setupRenderer(CubismRenderer renderer) {
        this.renderer = renderer;
        renderer.initialize(model);
    }

    @SuppressWarnings("unchecked")
    public <T extends CubismRenderer> T getRenderer() {
        return (T) renderer;
    }

    public void delete() {
        if (renderer != null) {
            renderer.close();
        }
        renderer = null;
        model = null;
        modelMatrix = null;
        pose = null;
        physics = null;
        eyeBlink = null;
        breath = null;
    }
}
