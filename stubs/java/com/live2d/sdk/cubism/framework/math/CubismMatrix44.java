// Stand-in for the Live2D Cubism SDK for Java (4x4 matrix); no registry serves it.
package com.live2d.sdk.cubism.framework.math;

/**
 * A 4x4 matrix stored column-major in 16 floats, as OpenGL reads it: scale X at 0, scale Y at 5,
 * translation X at 12 and Y at 13.
 */
public class CubismMatrix44 {
    protected final float[] tr = new float[16];

    public static CubismMatrix44 create() {
        return new CubismMatrix44();
    }

    /**
     * dst = b x a: the result applies a first, then b. dst may be a or b.
     */
    public static void multiply(float[] a, float[] b, float[] dst) {
        float[] product = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float sum = 0.0f;
                for (int k = 0; k < 4; k++) {
                    sum += a[i * 4 + k] * b[k * 4 + j];
                }
                product[i * 4 + j] = sum;
            }
        }
        System.arraycopy(product, 0, dst, 0, 16);
    }

    protected CubismMatrix44() {
        loadIdentity();
    }

    public void loadIdentity() {
        for (int i = 0; i < 16; i++) {
            tr[i] = i % 5 == 0 ? 1.0f : 0.0f;
        }
    }

    public float[] getArray() {
        return tr;
    }

    public float getTranslateX() {
        return tr[12];
    }

    public float getTranslateY() {
        return tr[13];
    }

    public float transformX(float src) {
        return tr[0] * src + tr[12];
    }

    public float transformY(float src) {
        return tr[5] * src + tr[13];
    }

    /**
     * Sets the scale, keeping the translation.
     */
    public void scale(float x, float y) {
        tr[0] = x;
        tr[5] = y;
    }

    /**
     * Sets the translation, keeping the scale.
     */
    public void translate(float x, float y) {
        tr[12] = x;
        tr[13] = y;
    }

    /**
     * Scales before the current transform: the current transform is applied to the scaled point.
     */
    public void scaleRelative(float x, float y) {
        float[] scaling = identity();
        scaling[0] = x;
        scaling[5] = y;
        multiply(scaling, tr, tr);
    }

    /**
     * Translates before the current transform: the current transform is applied to the moved point.
     */
    public void translateRelative(float x, float y) {
        float[] translation = identity();
        translation[12] = x;
        translation[13] = y;
        multiply(translation, tr, tr);
    }

    /**
     * This = m x this: this matrix is applied first, then m.
     */
    public void multiplyByMatrix(CubismMatrix44 m) {
        multiply(tr, m.tr, tr);
    }

    private static float[] identity() {
        float[] matrix = new float[16];
        matrix[0] = 1.0f;
        matrix[5] = 1.0f;
        matrix[10] = 1.0f;
        matrix[15] = 1.0f;
        return matrix;
    }
}
