// Stand-in for the Live2D Cubism SDK for Java (offscreen frame buffer); no registry serves it.
// No GL objects are made: the surface keeps its size and a colour buffer of texture name 0.
package com.live2d.sdk.cubism.framework.rendering.android;

public class CubismOffscreenSurfaceAndroid {
    private int bufferWidth;
    private int bufferHeight;
    private int[] colorBuffer;

    public void createOffscreenSurface(int displayBufferWidth, int displayBufferHeight, int[] colorBuffer) {
        bufferWidth = displayBufferWidth;
        bufferHeight = displayBufferHeight;
        this.colorBuffer = colorBuffer != null ? colorBuffer : new int[]{0};
    }

    public boolean isValid() {
        return colorBuffer != null;
    }

    public boolean isSameSize(int width, int height) {
        return width == bufferWidth && height == bufferHeight;
    }

    public int getBufferWidth() {
        return bufferWidth;
    }

    public int getBufferHeight() {
        return bufferHeight;
    }

    public void beginDraw(int[] restoreFbo) {
    }

    public void clear(float r, float g, float b, float a) {
    }

    public void endDraw() {
    }

    public int[] getColorBuffer() {
        return colorBuffer;
    }

    public void destroyOffscreenSurface() {
        colorBuffer = null;
        bufferWidth = 0;
        bufferHeight = 0;
    }
}
