package umeng.support;

import java.lang.reflect.Method;

/**
 * Stand-in for the Umeng common SDK's system-property reader (not in the tree): reads
 * android.os.SystemProperties, or gives the default.
 */
public final class SysProps {
    private SysProps() {
    }

    public static String get(String key, String defaultValue) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Throwable t) {
            return defaultValue;
        }
    }
}
