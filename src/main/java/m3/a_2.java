/*
 * Lets an implementation write only l. Glide's buildFetcher, the call AssetUriLoader makes for
 * each asset path, goes to l with the same asset manager and path and returns l's fetcher.
 */
package m3;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;

/**
 * Glide's AssetUriLoader.AssetFetcherFactory under its short name: l(assets, path) is
 * buildFetcher.
 */
public interface a_2 extends AssetUriLoader.AssetFetcherFactory<Object> {
    com.bumptech.glide.load.data.d_2 l(AssetManager assetManager, String assetPath);

    @Override
    default DataFetcher<Object> buildFetcher(AssetManager assetManager, String assetPath) {
        return l(assetManager, assetPath);
    }
}
