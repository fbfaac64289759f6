// Stand-in for the Live2D Cubism SDK for Java (part pose switching from a pose3.json); no registry serves it.
// The model has no parts, so there is nothing to switch.
package com.live2d.sdk.cubism.framework.effect;

import com.live2d.sdk.cubism.framework.model.CubismModel;

public class CubismPose {
    public void updateParameters(CubismModel model, float deltaTimeSeconds) {
    }
}
