package m3;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * Glide's ModelLoader under its short name.
 */
public interface s_2<Model, Data> extends ModelLoader<Model, Data> {
}
