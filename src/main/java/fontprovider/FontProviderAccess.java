package fontprovider;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Fetches fonts from a font provider and builds typefaces from them (emoji2's FontProviderHelper).
 */
public class FontProviderAccess extends FontRequestEmojiCompatConfig.FontProviderHelper {
}
