package m3;

/**
 * Glide's ModelLoaderFactory under its short name: i(factory) is build.
 */
public interface t_2 {
    s_2 i(y factory);
}
