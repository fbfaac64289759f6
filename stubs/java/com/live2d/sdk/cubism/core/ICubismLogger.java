// Stand-in for the Live2D Cubism SDK for Java (logger interface of Cubism Core); no registry serves it.
package com.live2d.sdk.cubism.core;

/**
 * Receives the framework's log lines.
 */
public interface ICubismLogger {
    void print(String message);
}
