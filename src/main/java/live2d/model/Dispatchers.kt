package live2d.model

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide cache of the GL textures uploaded for Live2D models, keyed by TextureId (model
 * hash, file and mipmap flag). Entries live until MiscUtils.clearTextureCache drops them.
 */
class Dispatchers {
    class Entry(val textureId: Int)

    companion object {
        val cache: MutableStateFlow<PersistentMap<TextureId, Entry>> = MutableStateFlow(persistentMapOf())
    }
}
