/*
 * Checks the activity that asks for the microphone before a floating voice call. Each test
 * launches it through request(true) with the Choreographer paused. With RECORD_AUDIO granted, it
 * finishes during setup and starts FloatingWindowService with the floating-call extra set. With
 * the permission denied, it stays open, requests RECORD_AUDIO and starts no service.
 */
package com.ixtabex.carpet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import com.ixtabex.carpet.service.FloatingWindowService;
import testsupport.AppTestRunner;

/** The record-audio request before a floating voice call (job 24). */
@RunWith(AppTestRunner.class)
public class RecordAudioRequestActivityTest {
    /**
     * Builds the launch intent with the extra that asks for the call to be entered once recording
     * is allowed. Both tests pass true, so only the permission state differs between them.
     */
    private static Intent request(boolean enterCall) {
        return new Intent(RuntimeEnvironment.getApplication(), RecordAudioRequestActivity.class)
                .putExtra("com.ixtabex.carpet.ENTER_VOICE_CALL_AFTER_RECORD_AUDIO_GRANT", enterCall);
    }

    @Test(timeout = 60000)
    public void grantedMicrophoneStartsTheFloatingCallAndCloses() {
        // With the Choreographer paused, frame callbacks run only when the main looper's clock is
        // advanced, so the asserts read the state setup left.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // The grant must be in place before setup() drives the activity's lifecycle.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordAudioRequestActivity activity = Robolectric.buildActivity(RecordAudioRequestActivity.class, request(true)).setup().get();
        // Finishing already after setup shows the activity closed itself once the call was
        // started.
        assertTrue(activity.isFinishing());
        // getNextStartedService yields the oldest started-service intent not yet taken, so the
        // first one started must be the floating window service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("com.ixtabex.carpet.ENTER_FLOATING_VOICE_CALL", false));
    }

    @Test(timeout = 60000)
    public void missingMicrophoneIsRequestedAndNoCallStarts() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        RecordAudioRequestActivity activity = Robolectric.buildActivity(RecordAudioRequestActivity.class, request(true)).setup().get();
        assertFalse(activity.isFinishing());
        // The first entry of the last permission request must be RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Null means no service was started at all, so no call began without the microphone.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
