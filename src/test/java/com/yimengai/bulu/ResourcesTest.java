/*
 * Robolectric check, run with a plain Application, that the package name is the app's own and that
 * the manifest label resolves to the app_name string.
 */
package com.yimengai.bulu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The harness loads the app's own resources and manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.yimengai.bulu", context.getPackageName());
        // The two sides come through different lookups, the label through PackageManager and the
        // string through resources, so their agreement ties the manifest to the resources.
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
