// Stand-in for the Live2D Cubism SDK for Java (OpenGL ES renderer); no registry serves it.
package com.live2d.sdk.cubism.framework.rendering.android;

import com.live2d.sdk.cubism.framework.rendering.CubismRenderer;

public class CubismRendererAndroid extends CubismRenderer {
    private boolean highPrecisionMask;
    private float clippingMaskBufferWidth;
    private float clippingMaskBufferHeight;

    public static CubismRenderer create() {
        return new CubismRendererAndroid();
    }

    public void isUsingHighPrecisionMask(boolean high) {
        highPrecisionMask = high;
    }

    public void setClippingMaskBufferSize(float width, float height) {
        clippingMaskBufferWidth = width;
        clippingMaskBufferHeight = height;
    }

    // Texture number of the model -> GL texture name, as the renderer would sample them.
    private final java.util.Map<Integer, Integer> textures = new java.util.HashMap<>();

    public void bindTexture(int modelTextureNo, int glTextureNo) {
        textures.put(modelTextureNo, glTextureNo);
    }
}
