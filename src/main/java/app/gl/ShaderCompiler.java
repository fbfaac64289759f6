package app.gl;

import android.opengl.GLES20;

/**
 * Holds the GL program of a sprite shader; programId is 0 while no program was linked.
 */
public final class ShaderCompiler {
    public int programId;

    /**
     * Compiles one shader of the given type (GL_VERTEX_SHADER or GL_FRAGMENT_SHADER). Returns the
     * shader id, or 0 when compiling fails; a failed shader is deleted.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            timber.log.Timber.w("[Live2dSprite] Shader compile failed: %s", GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
