package fonts;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/**
 * One font a font provider returned (FontsContractCompat.FontInfo), with its result code and uri
 * as fields.
 */
public class FontResult extends FontsContractCompat.FontInfo {
    public final int resultCode;
    public final Uri uri;

    public FontResult(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
        this.resultCode = resultCode;
        this.uri = uri;
    }

    public static FontResult of(FontsContractCompat.FontInfo info) {
        return new FontResult(info.getUri(), info.getTtcIndex(), info.getWeight(), info.isItalic(), info.getResultCode());
    }
}
