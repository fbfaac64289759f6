package c1;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * androidx.core's ContentInfoCompat.Compat under its short name: a() the source, b() the clip,
 * n() the flags and p() the platform ContentInfo it wraps.
 */
public interface g_2 {
    int a();

    ClipData b();

    int n();

    ContentInfo p();
}
