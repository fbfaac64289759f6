// Stand-in for the Live2D Cubism SDK for Java (framework configuration); no registry serves it.
package com.live2d.sdk.cubism.framework;

public final class CubismFrameworkConfig {
    public enum LogLevel {
        INFO
    }

    private CubismFrameworkConfig() {
    }
}
