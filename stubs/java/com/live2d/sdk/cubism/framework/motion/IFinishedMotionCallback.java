// Stand-in for the Live2D Cubism SDK for Java (motion end callback); no registry serves it.
package com.live2d.sdk.cubism.framework.motion;

public interface IFinishedMotionCallback {
    void execute(ACubismMotion motion);
}
