/*
 * Android location callback that routes fixes and provider loss into state shared through its
 * fields. Each fix goes to SuspendTask.handleLocation with the speed sink, the last-fix time, the
 * fix flag and the callback; losing the last enabled provider sends IdleState on the callback
 * instead.
 */
package app.repository;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import channels.MutableProviderCallback;
import channels.ProviderCallback;
import kotlin.jvm.internal.Intrinsics;
import sensors.SpeedSink;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class LocationUpdateListener implements LocationListener {

    public final SpeedSink dispatcher;

    public final AtomicLong lastFixTime;

    /**
     * Shared flag that onProviderDisabled also sets, before IdleState is sent.
     */
    public final AtomicBoolean fixReceived;

    public final ProviderCallback callback;

    public final LocationProviders locationProviders;

    public LocationUpdateListener(SpeedSink speedSink, AtomicLong atomicLong, AtomicBoolean atomicBoolean, ProviderCallback providerCallback, LocationProviders locationProviders) {
        this.dispatcher = speedSink;
        this.lastFixTime = atomicLong;
        this.fixReceived = atomicBoolean;
        this.callback = providerCallback;
        this.locationProviders = locationProviders;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        SuspendTask.handleLocation(this.dispatcher, this.lastFixTime, this.fixReceived, this.callback, location);
    }

    @Override
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Another provider is still on, so location stays available and nothing is sent.
        if (this.locationProviders.isAnyProviderEnabled()) {
            return;
        }
        this.fixReceived.set(true);
        ((MutableProviderCallback) this.callback).trySend(IdleState.instance);
    }

    @Override
    public final void onProviderEnabled(String provider) {
        // Re-enabling a provider triggers nothing here; only onLocationChanged forwards new data.
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
