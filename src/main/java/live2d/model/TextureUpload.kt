package live2d.model

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import com.live2d.sdk.cubism.framework.rendering.android.CubismRendererAndroid
import kotlinx.coroutines.flow.update
import logging.Logger2

/**
 * Binds the cached GL texture of key to texture slot index of the model's renderer. Returns false
 * when nothing is cached for key. Runs on the GL thread.
 */
fun bindCachedTexture(key: TextureId, model: Live2dModel, index: Int): Boolean {
    val entry = Dispatchers.cache.value[key] ?: return false
    model.getRenderer<CubismRendererAndroid>().bindTexture(index, entry.textureId)
    return true
}

/**
 * Uploads bitmap as a GL texture (mipmapped when key asks for it), caches it under key and binds it
 * to texture slot index. Returns false, deleting the texture, when GL reports an error. Runs on the
 * GL thread.
 */
fun uploadTexture(path: String, key: TextureId, bitmap: Bitmap, model: Live2dModel, index: Int): Boolean {
    // Errors left by earlier calls are cleared so only this upload's errors count.
    while (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
    }
    val ids = IntArray(1)
    GLES20.glGenTextures(1, ids, 0)
    val textureId = ids[0]
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
    if (key.useMipmaps) {
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR)
    } else {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    }
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    val errors = buildList {
        while (true) {
            val code = GLES20.glGetError()
            if (code == GLES20.GL_NO_ERROR) break
            add(code)
        }
    }
    if (textureId == 0 || errors.isNotEmpty()) {
        Logger2.error("[Live2dTexture] Texture upload failed: $key, file=$path, size=${bitmap.width}x${bitmap.height}, errors=${errors.joinToString { "0x" + Integer.toHexString(it) }}")
        if (textureId != 0) GLES20.glDeleteTextures(1, ids, 0)
        return false
    }
    Dispatchers.cache.update { it.put(key, Dispatchers.Entry(textureId)) }
    model.getRenderer<CubismRendererAndroid>().bindTexture(index, textureId)
    return true
}
