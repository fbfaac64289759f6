/*
 * Wraps a Glide AssetUriLoader built from the given asset manager and fetcher factory. Glide's
 * handles and buildLoadData calls are passed to that loader unchanged.
 */
package m3;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.AssetUriLoader;

/**
 * Glide's AssetUriLoader under its short name: loads file:///android_asset/ uris through the
 * fetchers the factory builds.
 */
public final class b_2 implements s_2<Uri, Object> {
    /**
     * Keeps the constructor's kind argument as given.
     */
    public final int a;
    private final AssetUriLoader<Object> loader;

    public b_2(int kind, AssetManager assetManager, a_2 factory) {
        this.a = kind;
        // The loader is built once here, so every call shares the same asset manager and factory.
        this.loader = new AssetUriLoader<>(assetManager, factory);
    }

    @Override
    public LoadData<Object> buildLoadData(Uri model, int width, int height, Options options) {
        return loader.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        return loader.handles(model);
    }
}
