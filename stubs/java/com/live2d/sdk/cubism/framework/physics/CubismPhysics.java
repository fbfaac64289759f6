// Stand-in for the Live2D Cubism SDK for Java (physics from a physics3.json); no registry serves it.
// No simulation runs: the parameters are left as they are.
package com.live2d.sdk.cubism.framework.physics;

import com.live2d.sdk.cubism.framework.model.CubismModel;

public class CubismPhysics {
    public void evaluate(CubismModel model, float deltaTimeSeconds) {
    }
}
