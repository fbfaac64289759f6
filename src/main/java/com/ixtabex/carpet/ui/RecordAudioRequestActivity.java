/*
 * Asks for the record-audio permission and, once it is held and the launching intent carries the
 * voice-call extra, starts the floating window service with the extra that puts it into a voice
 * call. A permission already granted skips the prompt and closes the activity at once; otherwise
 * the system prompt is shown and the result goes to the registered callback.
 */
package com.ixtabex.carpet.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import activity.ActionCallback;
import androidx.activity.ComponentActivity;

import androidx.activity.result.ActivityResultLauncher;

import com.ixtabex.carpet.service.FloatingWindowService;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

public final class RecordAudioRequestActivity extends ComponentActivity {

    /**
     * Registered in a field initialiser so it exists before the activity starts, as the result API
     * requires.
     */
    public final ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActionCallback(9, this));

    /**
     * Does nothing unless the launching intent asked for it; startForegroundService fits because
     * the service calls startForeground in onStartCommand.
     */
    public final void enterVoiceCallIfRequested() {
        Intent incoming = getIntent();
        if (!incoming.getBooleanExtra("com.ixtabex.carpet.ENTER_VOICE_CALL_AFTER_RECORD_AUDIO_GRANT", false)) {
            return;
        }
        Intent service = new Intent(this, FloatingWindowService.class);
        service.putExtra("com.ixtabex.carpet.ENTER_FLOATING_VOICE_CALL", true);
        startForegroundService(service);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            enterVoiceCallIfRequested();
            finish();
            return;
        }
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public final void finish() {
        super.finish();
        // Zero enter and exit animations close the activity with no visible transition.
        overridePendingTransition(0, 0);
    }
}
