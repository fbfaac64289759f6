package emoji;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * The emoji config that loads the emoji font from a system font provider.
 */
public class ItemFeedbackChipBinding extends FontRequestEmojiCompatConfig {

    public ItemFeedbackChipBinding(ItemDressAssetBinding loader) {
        super(loader.context, loader.fontRequest.request);
    }
}
