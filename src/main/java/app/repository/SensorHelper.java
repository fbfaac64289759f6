/*
 * Looks up the SensorManager system service once from a Context and keeps it for later listener
 * calls such as unregisterListener.
 */
package app.repository;

import android.content.Context;
import android.hardware.SensorManager;

public final class SensorHelper {
    public final SensorManager sensorManager;

    public SensorHelper(Context context) {
        this.sensorManager = context.getSystemService(SensorManager.class);
    }
}
