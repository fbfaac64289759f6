/*
 * Lazy initializer that looks up one location in the sprite's shader program, chosen by kind: 0
 * and 1 are vertex attributes, 2 is the texture uniform, and every other kind resolves the
 * baseColor uniform.
 */
package live2d.model;

import android.opengl.GLES20;

public final class AttribLocationSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Live2dSprite sprite;

    public AttribLocationSupplier(Live2dSprite sprite, int kind) {
        this.kind = kind;
        this.sprite = sprite;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Live2dSprite sprite = this.sprite;
        switch (kind) {
            case 0:
                // getProgram builds the program on its first call, so the first lookup needs a
                // current GL context; a name that is not active in the program gives -1.
                return GLES20.glGetAttribLocation(sprite.getProgram(), "position");
            case 1:
                return GLES20.glGetAttribLocation(sprite.getProgram(), "uv");
            case 2:
                return GLES20.glGetUniformLocation(sprite.getProgram(), "texture");
            default:
                return GLES20.glGetUniformLocation(sprite.getProgram(), "baseColor");
        }
    }
}
