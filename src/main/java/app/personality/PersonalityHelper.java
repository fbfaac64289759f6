package app.personality;

import android.content.Context;

import com.yimengai.bulu.R;

import java.util.Locale;

/** MBTI type helpers of the personality pages. */
public final class PersonalityHelper {
    public static final PersonalityHelper DEFAULT = new PersonalityHelper();
    public static final PersonalityHelper INSTANCE = DEFAULT;

    private PersonalityHelper() {
    }

    /** The avatar of a valid four-letter type (the app bundles one picture for all); null otherwise. */
    public static PersonalityAvatar avatarFor(String mbtiType) {
        return normalize(mbtiType) != null ? new PersonalityAvatar(R.drawable.default_avatar) : null;
    }

    /** The type as shown, e.g. "ENTJ"; null when the type is missing or not a valid MBTI type. */
    public static String typeLabel(Context context, String mbtiType) {
        return normalize(mbtiType);
    }

    private static String normalize(String mbtiType) {
        if (mbtiType == null) {
            return null;
        }
        String type = mbtiType.trim().toUpperCase(Locale.ROOT);
        return type.matches("[EI][NS][TF][JP]") ? type : null;
    }
}
