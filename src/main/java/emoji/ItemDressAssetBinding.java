package emoji;

import android.content.Context;

import fonts.FontRequest;

/**
 * What the default emoji config loads its font from: the context and the font provider request
 * (emoji2's FontRequestEmojiCompatConfig takes both).
 */
public final class ItemDressAssetBinding {
    public final Context context;
    public final FontRequest fontRequest;

    public ItemDressAssetBinding(Context context, FontRequest fontRequest) {
        this.context = context;
        this.fontRequest = fontRequest;
    }
}
