package device;

import android.os.Build;

import java.util.Locale;

/**
 * The device the permission rules are tuned for: deviceCode is the hash of the lower-case
 * manufacturer name, as a compiled switch on that name compares it.
 */
public final class DeviceInfo {
    public static final int deviceCode = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT).hashCode();

    private DeviceInfo() {
    }
}
