package app.carpet;

import com.yimengai.bulu.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * App languages. code is what DataStore app_language and the chat socket carry, tag (languageTag)
 * the BCP 47 tag for locales and Accept-Language, alias the stored form the readers match (the code),
 * labelRes the name shown.
 */
public enum AppLanguage {
    CN("CN", "zh-CN", "CN", R.string.app_language_cn),
    JP("JP", "ja-JP", "JP", R.string.app_language_jp),
    EN("EN", "en-US", "EN", R.string.app_language_en);

    public static final AppLanguage DEFAULT = CN;

    public static final x8.d_2<AppLanguage> ENTRIES = new x8.d_2<>(Collections.unmodifiableList(Arrays.asList(values())));

    public final String code;
    public final String tag;
    public final String languageTag;
    public final String alias;
    public final int labelRes;
    /** labelRes under the name the language picker reads. */
    public final int displayNameRes;

    AppLanguage(String code, String tag, String alias, int labelRes) {
        this.code = code;
        this.tag = tag;
        this.languageTag = tag;
        this.alias = alias;
        this.labelRes = labelRes;
        this.displayNameRes = labelRes;
    }
}
