/*
 * Tear-down callback for a location feed: cancels the producing job, unregisters the listener from
 * the location manager and stops its handler thread.
 */
package app.repository;

import android.os.HandlerThread;

import kotlin.Unit;

public final class LocationStopAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.Job scope;
    public final HandlerThread locationThread;
    public final LocationProviders locationManager;
    public final LocationUpdateListener locationListener;

    public LocationStopAction(kotlinx.coroutines.Job job, kotlinx.coroutines.channels.ProducerScope sharedFlow, HandlerThread handlerThread, LocationProviders providers, LocationUpdateListener listener) {
        this.scope = job;
        this.locationThread = handlerThread;
        this.locationManager = providers;
        this.locationListener = listener;
    }

    @Override
    public final Object invoke() {
        LocationProviders providers = this.locationManager;
        LocationUpdateListener listener = this.locationListener;
        this.scope.cancel(null);
        try {
            // A failure while removing updates is caught and discarded, so the handler thread is
            // still quit afterwards.
            providers.locationManager.removeUpdates(listener);
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        // quitSafely lets messages that are already due run, then ends the thread's looper.
        this.locationThread.quitSafely();
        return Unit.INSTANCE;
    }
}
