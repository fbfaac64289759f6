/*
 * A smoke test that the app starts against the test server: MainActivity goes through its full
 * setup with frames paused, and the test passes if an activity results.
 */
package com.ixtabex.carpet.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTestRunner;
import testsupport.ServerListener;

@RunWith(AppTestRunner.class)
public class StartTest {
    @Test(timeout = 120000)
    public void starts() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // Printing the application class, the built-in API base URL and the test server's URL puts
        // in the output which address the app was configured with.
        System.out.println("APP " + app.getClass() + " " + com.yimengai.bulu.BuildConfig.API_BASE_URL + " " + ServerListener.server().baseUrl());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(c.get());
    }
}
