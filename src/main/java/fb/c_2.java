package fb;

import android.util.Log;

/**
 * The platform log (okhttp's Platform) under the name the callers use: a is the instance, c(message,
 * level, error) writes a line (level 5 is a warning, anything else info).
 */
public class c_2 {
    public static final c_2 a = new c_2();

    public void c(String message, int level, Throwable error) {
        if (level == 5) {
            Log.w("OkHttp", message, error);
        } else {
            Log.i("OkHttp", message, error);
        }
    }
}
