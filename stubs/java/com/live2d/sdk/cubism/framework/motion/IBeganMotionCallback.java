// Stand-in for the Live2D Cubism SDK for Java (motion start callback); no registry serves it.
package com.live2d.sdk.cubism.framework.motion;

public interface IBeganMotionCallback {
    void execute(ACubismMotion motion);
}
