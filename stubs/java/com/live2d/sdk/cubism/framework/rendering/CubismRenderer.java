// Stand-in for the Live2D Cubism SDK for Java (renderer base); no registry serves it.
package com.live2d.sdk.cubism.framework.rendering;

import com.live2d.sdk.cubism.framework.math.CubismMatrix44;
import com.live2d.sdk.cubism.framework.model.CubismModel;

/**
 * Keeps the model and the MVP matrix of the last draw; draws nothing.
 */
public abstract class CubismRenderer {
    private CubismModel model;
    private final CubismMatrix44 mvpMatrix = CubismMatrix44.create();

    public void initialize(CubismModel model) {
        this.model = model;
    }

    public void setMvpMatrix(CubismMatrix44 matrix) {
        System.arraycopy(matrix.getArray(), 0, mvpMatrix.getArray(), 0, 16);
    }

    public void drawModel() {
    }

    public void close() {
        model = null;
    }
}
