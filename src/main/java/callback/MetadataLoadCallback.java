package callback;

import androidx.emoji2.text.EmojiCompat;

import analytics.internal.Coroutines;

/**
 * Receives the emoji metadata once loaded, or the failure (EmojiCompat.MetadataRepoLoaderCallback).
 */
public abstract class MetadataLoadCallback extends EmojiCompat.MetadataRepoLoaderCallback {

    /** Hands the loaded typeface and metadata on as emoji2's MetadataRepo. */
    public void onLoaded(Coroutines loaded) {
        onLoaded(loaded.repo);
    }
}
