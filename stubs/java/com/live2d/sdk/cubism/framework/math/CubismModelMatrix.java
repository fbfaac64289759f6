// Stand-in for the Live2D Cubism SDK for Java (model matrix); no registry serves it.
package com.live2d.sdk.cubism.framework.math;

import java.util.Map;

/**
 * Places a canvas of the given size: it covers [translateX, translateX + width * scaleX] and
 * [translateY, translateY + height * scaleY]. A new matrix is 2 high and centred on the origin.
 */
public class CubismModelMatrix extends CubismMatrix44 {
    private final float width;
    private final float height;

    public CubismModelMatrix(float width, float height) {
        super();
        this.width = width;
        this.height = height;
        setHeight(2.0f);
        translate(-width * tr[0] * 0.5f, -height * tr[5] * 0.5f);
    }

    public void setWidth(float w) {
        float scale = w / width;
        scale(scale, scale);
    }

    public void setHeight(float h) {
        float scale = h / height;
        scale(scale, scale);
    }

    /**
     * Reads the Layout keys of the settings file: Width and Height first, then X, Y, CenterX,
     * CenterY, Left, Right, Top and Bottom.
     */
    public void setupFromLayout(Map<String, Float> layout) {
        Float w = layout.get("Width");
        if (w != null) {
            setWidth(w);
        }
        Float h = layout.get("Height");
        if (h != null) {
            setHeight(h);
        }
        for (Map.Entry<String, Float> entry : layout.entrySet()) {
            float value = entry.getValue();
            switch (entry.getKey()) {
                case "X":
                case "Left":
                    tr[12] = value;
                    break;
                case "Y":
                case "Bottom":
                    tr[13] = value;
                    break;
                case "CenterX":
                    tr[12] = value - width * tr[0] * 0.5f;
                    break;
                case "CenterY":
                    tr[13] = value - height * tr[5] * 0.5f;
                    break;
                case "Right":
                    tr[12] = value - width * tr[0];
                    break;
                case "Top":
                    tr[13] = value - height * tr[5];
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Whether a point given in this matrix's output space lies on the canvas.
     */
    public boolean contains(float x, float y) {
        float canvasX = (x - tr[12]) / tr[0];
        float canvasY = (y - tr[13]) / tr[5];
        return canvasX >= 0.0f && canvasX <= width && canvasY >= 0.0f && canvasY <= height;
    }
}
