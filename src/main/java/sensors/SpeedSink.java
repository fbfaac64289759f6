package sensors;

import android.location.Location;

/**
 * Where the location listener hands each fix with a speed.
 */
public interface SpeedSink {
    void onLocation(Location location);
}
