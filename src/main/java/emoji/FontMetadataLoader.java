package emoji;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontsContractCompat;

import app.dialog.DeferredAction;
import callback.MetadataLoadCallback;
import fontprovider.FontProviderAccess;
import fonts.FontRequest;
import fonts.FontResult;

/**
 * Loads the emoji font from a font provider and its metadata on a background thread (as emoji2's
 * FontRequestMetadataLoader); the loading itself is DeferredAction kind 21.
 */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest fontRequest;
    public final FontProviderAccess fontProviderAccess;
    public MetadataLoadCallback callback;

    public FontMetadataLoader(Context context, FontRequest fontRequest, FontProviderAccess fontProviderAccess) {
        this.context = context.getApplicationContext();
        this.fontRequest = fontRequest;
        this.fontProviderAccess = fontProviderAccess;
    }

    /** Starts loading; the callback hears the result once, from the loading thread. */
    public void load(MetadataLoadCallback loadCallback) {
        synchronized (lock) {
            callback = loadCallback;
        }
        new Thread(new DeferredAction(21, this), "emojiCompat").start();
    }

    /** The first font the provider returns for the request. */
    public FontResult retrieveFontInfo() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = fontProviderAccess.fetchFonts(context, fontRequest.request);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return FontResult.of(fonts[0]);
    }

    /** Forgets the callback once a result was reported. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
