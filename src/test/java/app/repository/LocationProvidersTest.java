/*
 * Checks LocationProviders against Robolectric's shadow LocationManager and the application's
 * permission state. A location counts as available when either GPS or network is enabled and
 * either fine or coarse permission is granted. A plain Application is configured, so none of the
 * app's own start-up runs.
 */
package app.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Whether the phone can give the driving-state fallback a location: a provider on and a location permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationProvidersTest {
    @Test
    public void eitherProviderAndEitherPermissionIsEnough() {
        Application app = RuntimeEnvironment.getApplication();
        LocationProviders providers = new LocationProviders(app);
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Both providers are turned off first, so enabling only the network provider afterwards
        // shows that one provider is enough.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(providers.isAnyProviderEnabled());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertTrue(providers.isAnyProviderEnabled());

        // Both permissions are denied before coarse alone is granted, which shows that coarse
        // without fine is enough.
        shadowOf(app).denyPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        assertFalse(providers.hasLocationPermission());
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        assertTrue(providers.hasLocationPermission());
    }
}
