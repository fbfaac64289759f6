package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Glide's asset path fetchers under one short name: kind 0 reads the asset as a file descriptor
 * (FileDescriptorAssetPathFetcher), any other kind as a stream (StreamAssetPathFetcher).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class j implements d_2 {
    private final DataFetcher fetcher;

    public j(AssetManager assetManager, String assetPath, int kind) {
        this.fetcher = kind == 0
                ? new FileDescriptorAssetPathFetcher(assetManager, assetPath)
                : new StreamAssetPathFetcher(assetManager, assetPath);
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Object> callback) {
        fetcher.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        fetcher.cleanup();
    }

    @Override
    public void cancel() {
        fetcher.cancel();
    }

    @Override
    public Class<Object> getDataClass() {
        return fetcher.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
        return fetcher.getDataSource();
    }
}
