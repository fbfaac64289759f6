package live2d.model;

import android.opengl.GLES20;

public final class AttribLocationSupplier implements l9.a_2 {
    public final int kind;
    public final Live2dSprite sprite;

    public AttribLocationSupplier(Live2dSprite sprite, int kind) {
        this.kind = kind;
        this.sprite = sprite;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Live2dSprite sprite = this.sprite;
        switch (kind) {
            case 0:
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
