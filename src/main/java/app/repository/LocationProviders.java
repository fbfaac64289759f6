/*
 * Answers whether location can be used: whether either the gps or network provider is switched on,
 * and whether fine or coarse location permission is granted. The provider check walks PROVIDERS in
 * order and stops at the first enabled one, reading any error from LocationManager as disabled.
 */
package app.repository;

import android.content.Context;
import android.location.LocationManager;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import androidx.core.content.PermissionChecker;

import java.util.List;

public final class LocationProviders {

    /**
     * 系统定位提供方（gps + network）。
     */
    public static final List PROVIDERS = CollectionsKt.listOf(new String[]{"gps", "network"});

    public final Context context;

    public final LocationManager locationManager;

    public LocationProviders(Context context) {
        this.context = context;
        // Resolved once at construction and reused for every provider query.
        this.locationManager = context.getSystemService(LocationManager.class);
    }

    /**
     * 任一定位提供方可用时返回 true。
     */
    public final boolean isAnyProviderEnabled() {
        List providers = LocationProviders.PROVIDERS;
        if (providers != null && providers.isEmpty()) {
            return false;
        }
        for (Object obj : providers) {
            // gps is tried before network; a true from gps skips the network query.
            if (isProviderEnabled((String) obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否已授予精确或粗略定位权限。
     */
    public final boolean hasLocationPermission() {
        Context context = this.context;
        // 0 is PackageManager.PERMISSION_GRANTED; either permission alone is enough.
        return PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    /**
     * 判断 provider 是否可用；查询抛出异常时视为不可用。
     */
    public final boolean isProviderEnabled(String str) {
        Object result;
        try {
            result = this.locationManager.isProviderEnabled(str);
        } catch (Throwable th) {
            // Any Throwable, such as a SecurityException or an unknown provider name, is kept as a
            // failure instead of propagating.
            result = kotlin.ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        if (result instanceof Result.Failure) {
            // A failed query becomes false, so callers get a plain boolean rather than an
            // exception.
            result = bool;
        }
        return ((Boolean) result).booleanValue();
    }
}
