package app.compat;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Calls that only exist from API 33 (Android 13) on; callers check the SDK level first.
 */
public final class Api33Compat {
    private Api33Compat() {
    }

    /** The permission list the request fragment was started with. */
    public static ArrayList getRequestPermissions(Bundle arguments) {
        return arguments.getParcelableArrayList("request_permissions", Parcelable.class);
    }

    /** Flags for queryIntentActivities: none. */
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
