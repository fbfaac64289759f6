package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

/**
 * Builds a typeface from fonts a font provider returned (TypefaceCompat.createFromFontInfo).
 */
public final class TypefaceFactory {
    private TypefaceFactory() {
    }

    public static Typeface create(Context context, FontResult[] fonts, int style) {
        return androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
