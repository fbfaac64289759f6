package com.ixtabex.carpet.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.carpet.UserSessionStore;
import app.floating2.FloatingLive2dManager;
import app.floating2.FloatingMenuController;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.RecordAudioRequestActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import testsupport.AppTestRunner;

/** Floating mode (job 24): the service from its intents, its window, menu bar, side buttons and drag. */
@RunWith(AppTestRunner.class)
public class FloatingWindowServiceTest {
    private Application app;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
    }

    private ServiceController<FloatingWindowService> start(Intent intent) {
        ServiceController<FloatingWindowService> c = Robolectric.buildService(FloatingWindowService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return c;
    }

    private ServiceController<FloatingWindowService> start() {
        return start(new Intent(app, FloatingWindowService.class));
    }

    private static FloatingLive2dManager manager(ServiceController<FloatingWindowService> c) {
        return (FloatingLive2dManager) c.get().floatingLive2dManager.getValue();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test(timeout = 60000)
    public void startShowsTheWindowTheMenuAndTheNotification() {
        ServiceController<FloatingWindowService> c = start();
        assertEquals(297521, shadowOf(c.get()).getLastForegroundNotificationId());
        FloatingLive2dManager manager = manager(c);
        assertNotNull(manager.live2dModel.getRoot().getParent());
        assertTrue(manager.menuBar.isShowing);
        assertTrue(manager.homeButton.added && manager.logOutButton.added);
        c.destroy();
        assertFalse(manager.menuBar.isShowing);
        assertFalse(manager.homeButton.added);
    }

    @Test(timeout = 60000)
    public void stopExtrasStopBeforeTheWindowAndOpenTheShell() {
        Intent stop = new Intent(app, FloatingWindowService.class).putExtra("com.ixtabex.carpet.STOP_FLOATING_WINDOW_SERVICE", true);
        FloatingWindowService service = start(stop).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf(service).getLastForegroundNotificationId());

        Intent open = new Intent(app, FloatingWindowService.class).putExtra("com.ixtabex.carpet.STOP_FLOATING_WINDOW_SERVICE_AND_OPEN_ACTIVITY", true);
        service = start(open).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainShellActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("extra_model_show_entrance_motion", true));
    }

    @Test(timeout = 60000)
    public void voiceCallExtraStartsTheCallAndDestroyEndsIt() {
        Intent call = new Intent(app, FloatingWindowService.class).putExtra("com.ixtabex.carpet.ENTER_FLOATING_VOICE_CALL", true);
        ServiceController<FloatingWindowService> c = start(call);
        assertTrue(c.get().chatRepo.voiceInputFlow.getValue());
        c.destroy();
        assertFalse(c.get().chatRepo.voiceInputFlow.getValue());
    }

    @Test(timeout = 60000)
    public void menuBarExpandsCollapsesAndRunsTheCall() {
        ServiceController<FloatingWindowService> c = start();
        FloatingMenuController menu = manager(c).menuBar;
        menu.batteryRow.performClick();            // collapsedRow: expand
        assertEquals(Boolean.TRUE, menu.visibleState.getValue());
        menu.dragHandle.performClick();            // collapseArrow: collapse
        assertEquals(Boolean.FALSE, menu.visibleState.getValue());

        // Without the microphone the call button asks for it first, through the request activity.
        menu.timerRowContainer.performClick();     // btnPhone
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordAudioRequestActivity.class.getName(), request.getComponent().getClassName());
        assertTrue(request.getBooleanExtra("com.ixtabex.carpet.ENTER_VOICE_CALL_AFTER_RECORD_AUDIO_GRANT", false));
        assertFalse(c.get().chatRepo.voiceInputFlow.getValue());

        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        menu.timerRowContainer.performClick();
        assertTrue(c.get().chatRepo.voiceInputFlow.getValue());
        menu.leftPanel.performClick();             // btnMute
        idle();
        assertEquals(Boolean.TRUE, menu.cameraEnabledState.getValue());
        menu.leftPanel.performClick();
        idle();
        assertEquals(Boolean.FALSE, menu.cameraEnabledState.getValue());
        menu.rightPanel.performClick();            // btnHangup
        assertFalse(c.get().chatRepo.voiceInputFlow.getValue());
    }

    @Test(timeout = 60000)
    public void sideButtonsGoHomeAndLogOut() {
        ServiceController<FloatingWindowService> c = start();
        manager(c).homeButton.panel().performClick();
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainShellActivity.class.getName(), next.getComponent().getClassName());

        ServiceController<FloatingWindowService> c2 = start();
        manager(c2).logOutButton.panel().performClick();
        assertTrue(shadowOf(c2.get()).isStoppedBySelf());
    }

    @Test(timeout = 60000)
    public void dragMovesTheWindowAndSavesItsProps() throws Exception {
        ServiceController<FloatingWindowService> c = start();
        FloatingLive2dManager manager = manager(c);
        View surface = manager.live2dModel.live2dSurface;
        int x0 = manager.getLayoutParams().x;
        int y0 = manager.getLayoutParams().y;
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 300f, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160f, 330f, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 160f, 330f, 0));
        assertEquals(x0 + 60, manager.getLayoutParams().x);
        assertEquals(y0 + 30, manager.getLayoutParams().y);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        String saved = null;
        for (int i = 0; i < 50 && saved == null; i++) {
            saved = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                    FlowKt.first(UserSessionStore.INSTANCE.observeFloatingWindowProps(app), cont));
            if (saved == null) Thread.sleep(100);
        }
        assertNotNull(saved);
        assertTrue(saved, saved.contains("\"x\":" + (x0 + 60)) && saved.contains("\"y\":" + (y0 + 30)));

        // The next window: once its Live2D framework is up, it stands where it was left and its pet
        // wears the equipped dress.
        c.destroy();
        FloatingLive2dManager next = manager(start());
        assertEquals(x0, next.getLayoutParams().x);
        next.live2dModel.live2dSurface.onSurfaceCreated(null, null);
        for (int i = 0; i < 100 && !(next.callState.isInitialized() && next.getLayoutParams().x == x0 + 60); i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(y0 + 30, next.getLayoutParams().y);
        assertEquals(next.callState, next.live2dModel.live2dSurface.userModel);
        assertTrue(next.callState.isInitialized());
    }
}
