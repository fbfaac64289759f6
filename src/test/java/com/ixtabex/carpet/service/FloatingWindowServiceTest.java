/*
 * Runs FloatingWindowService through Robolectric's ServiceController. It checks what the start
 * intents do, the window and menu bar shown, the voice call through NativeNui and the chat
 * repository, the side buttons, and drag and pinch with their saved window props. start creates
 * the service, sends one start command and idles the main looper 100 ms; manager reaches the
 * service's FloatingLive2dManager. Work finishing off the main thread is polled in 50 ms steps,
 * through chatUntil, savedProps or inline loops.
 */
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
import java.util.List;
import java.util.stream.Collectors;

import com.ixtabex.carpet.CarpetApplication;
import app.carpet.UserSessionStore;
import app.chat2.ChatMessage;
import app.chat2.MessageRole;
import app.chat.ChatMessageEntity;
import app.di.AppComponent;
import app.floating2.FloatingLive2dManager;
import app.floating2.FloatingMenuController;
import app.floating2.MenuBarUiState;
import app.floating2.MenuStateCalculator;
import app.floating2.RecordState;
import app.repository.AccountRepository;
import app.repository.AsrState;
import app.repository.ChatRepository;
import com.alibaba.idst.nui.NativeNui;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.RecordAudioRequestActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import testsupport.AppTestRunner;
import testsupport.ServerListener;

/** Floating mode (job 24): the service from its intents, its window, menu bar, side buttons and drag. */
@RunWith(AppTestRunner.class)
public class FloatingWindowServiceTest {
    private Application app;

    @Before
    public void setUp() {
        // With the Choreographer paused, frame callbacks run only as the idleFor calls move the
        // looper's clock on.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
    }

    private ServiceController<FloatingWindowService> start(Intent intent) {
        // Flags 0 and start id 1; idling 100 ms lets work posted during onStartCommand run before
        // the assertions.
        ServiceController<FloatingWindowService> c = Robolectric.buildService(FloatingWindowService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return c;
    }

    private ServiceController<FloatingWindowService> start() {
        return start(new Intent(app, FloatingWindowService.class));
    }

    private static FloatingLive2dManager manager(ServiceController<FloatingWindowService> c) {
        // getValue is not typed as FloatingLive2dManager here, hence the cast.
        return (FloatingLive2dManager) c.get().floatingLive2dManager.getValue();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test(timeout = 60000)
    public void startShowsTheWindowTheMenuAndTheNotification() {
        ServiceController<FloatingWindowService> c = start();
        // The service posts its foreground notification under this fixed id when it starts
        // normally.
        assertEquals(297521, shadowOf(c.get()).getLastForegroundNotificationId());
        FloatingLive2dManager manager = manager(c);
        // A parent on the model's root view shows it was attached to the window.
        assertNotNull(manager.live2dModel.getRoot().getParent());
        assertTrue(manager.menuBar.isShowing);
        assertTrue(manager.homeButton.added && manager.logOutButton.added);
        // Destroying the service takes down the menu bar and the side buttons, as the next two
        // assertions check.
        c.destroy();
        assertFalse(manager.menuBar.isShowing);
        assertFalse(manager.homeButton.added);
    }

    @Test(timeout = 60000)
    public void stopExtrasStopBeforeTheWindowAndOpenTheShell() {
        Intent stop = new Intent(app, FloatingWindowService.class).putExtra("com.ixtabex.carpet.STOP_FLOATING_WINDOW_SERVICE", true);
        ServiceController<FloatingWindowService> stopped = start(stop);
        FloatingWindowService service = stopped.get();
        // This extra stops the service without it ever going to the foreground, so the last
        // foreground id stays 0.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf(service).getLastForegroundNotificationId());
        // destroyed before its window was shown
        stopped.destroy();

        // The second stop extra also opens the main shell.
        Intent open = new Intent(app, FloatingWindowService.class).putExtra("com.ixtabex.carpet.STOP_FLOATING_WINDOW_SERVICE_AND_OPEN_ACTIVITY", true);
        service = start(open).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainShellActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes a missing extra fail this check, so the shell must be told
        // explicitly not to play the entrance motion.
        assertFalse(next.getBooleanExtra("extra_model_show_entrance_motion", true));
    }

    @Test(timeout = 60000)
    public void voiceCallExtraStartsTheCallAndDestroyEndsIt() {
        Intent call = new Intent(app, FloatingWindowService.class).putExtra("com.ixtabex.carpet.ENTER_FLOATING_VOICE_CALL", true);
        ServiceController<FloatingWindowService> c = start(call);
        // The voice-call extra turns voice input on during start, and destroy turns it off.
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
        // The request carries the flag to enter the call after the grant; until then voice input
        // stays off.
        assertTrue(request.getBooleanExtra("com.ixtabex.carpet.ENTER_VOICE_CALL_AFTER_RECORD_AUDIO_GRANT", false));
        assertFalse(c.get().chatRepo.voiceInputFlow.getValue());

        // Once the permission is granted, the same click starts the call at once.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        menu.timerRowContainer.performClick();
        assertTrue(c.get().chatRepo.voiceInputFlow.getValue());
        // Each tap on this panel flips cameraEnabledState; idling lets posted updates land before
        // the read.
        menu.leftPanel.performClick();             // btnMute
        idle();
        assertEquals(Boolean.TRUE, menu.cameraEnabledState.getValue());
        menu.leftPanel.performClick();
        idle();
        assertEquals(Boolean.FALSE, menu.cameraEnabledState.getValue());
        // Hanging up turns voice input off.
        menu.rightPanel.performClick();            // btnHangup
        assertFalse(c.get().chatRepo.voiceInputFlow.getValue());
    }

    /** The chat rows' texts once [expected] is among them (or the last read after 5 s). */
    private static String chatUntil(ChatRepository repo, String expected) throws InterruptedException {
        // Starts empty so the loop reads at least once.
        String seen = "";
        // At most 100 rounds of idle plus a 50 ms sleep, about 5 s; it stops early once the
        // expected text appears.
        for (int i = 0; i < 100 && !seen.contains(expected); i++) {
            idle();
            Thread.sleep(50);
            // Blocks on the IO dispatcher for the first list the messages flow emits, which is the
            // current rows.
            List<ChatMessageEntity> rows = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> FlowKt.first(repo.getMessages(), cont));
            // Contents are joined with a pipe, so a check for "A|B" means B is the row right after
            // A.
            seen = rows.stream().map(row -> row.content).collect(Collectors.joining("|"));
        }
        return seen;
    }

    @Test(timeout = 60000)
    public void floatingCallAnswersWhatIsSaidUntilMutedAndAgainOnceUnmuted() throws Exception {
        // Signed in first, as from the launcher; the service's creation then builds the chat repository.
        AccountRepository account = ((AppComponent) ((CarpetApplication) app).generatedComponent()).accountProvider.get();
        // 138 followed by 8 digits: 10_000_000 plus up to 89_999_999 stays under 100_000_000, e.g.
        // 13810000000 at the low end, and the number varies between runs.
        String phone = "138" + (10_000_000 + (long) (Math.random() * 89_999_999));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> account.requestSmsCode(phone, cont));
        // Signs in with the code that ServerListener's server recorded for this phone.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> account.signInWithPhone(phone, ServerListener.server().lastCode(phone), cont));
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ServiceController<FloatingWindowService> c = start();
        FloatingMenuController menu = manager(c).menuBar;
        ChatRepository repo = c.get().chatRepo;

        // Set before the call starts, so the first recognition returns this text.
        NativeNui.setNextResult("打开车窗");
        menu.timerRowContainer.performClick();     // btnPhone
        String answer = "我听到你说“打开车窗”，我都记住啦！";
        // chatUntil runs twice: first for the failure message, then for the check, so a failure
        // shows what the rows held.
        assertTrue(chatUntil(repo, answer), chatUntil(repo, answer).contains("打开车窗|" + answer));

        menu.leftPanel.performClick();             // btnMute
        // Muting stops recognition; the loop waits up to about 5 s for the ASR state to reach IDLE
        // before unmuting.
        for (int i = 0; i < 100 && menu.asrRepository.state.getValue() != AsrState.IDLE; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(AsrState.IDLE, menu.asrRepository.state.getValue());
        NativeNui.setNextResult("关上车窗");
        // Unmuting restarts recognition, which now returns the second text.
        menu.leftPanel.performClick();
        answer = "我听到你说“关上车窗”，我都记住啦！";
        assertTrue(chatUntil(repo, answer), chatUntil(repo, answer).contains("关上车窗|" + answer));
        menu.rightPanel.performClick();            // btnHangup
    }

    @Test(timeout = 60000)
    public void callsBuluLineKeepsBulusLastReplyWhileTheUserSpeaks() {
        FloatingMenuController menu = manager(start()).menuBar;
        List<ChatMessage> rows = java.util.Arrays.asList(
                new ChatMessage("1", "c1", MessageRole.BULU, "你好", false, false, 1L),
                new ChatMessage("2", "c2", MessageRole.USER, "打开车窗", false, false, 2L));
        // Invoked directly with a null continuation, so the call must return without suspending.
        // The arguments are the rows, the ASR state and flags that, as passed here, give
        // VOICE_CALL mode.
        MenuBarUiState state = (MenuBarUiState) new MenuStateCalculator(menu, (kotlin.coroutines.Continuation) null)
                .invoke(rows, AsrState.IDLE, true, false, false, null);
        assertEquals(RecordState.VOICE_CALL, state.mode);
        // The Bulu line keeps the last BULU row even though a USER row follows it; each line is
        // formatted through its prefix string resource.
        assertEquals(app.getString(com.yimengai.bulu.R.string.app_floating_bulu_prefix, "你好"), state.buluLine);
        assertEquals(app.getString(com.yimengai.bulu.R.string.app_floating_user_prefix, "打开车窗"), state.userLine);
    }

    @Test(timeout = 60000)
    public void heldPrimaryButtonShowsWhatIsHeardAsTheSubtitle() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ServiceController<FloatingWindowService> c = start();
        FloatingMenuController menu = manager(c).menuBar;
        NativeNui.setNextResult("打开空调");
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN alone starts the recording; the button counts as held until the UP below.
        menu.overlayFrame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        // Polls up to about 5 s for the recognised text to reach speedText.
        for (int i = 0; i < 100 && !"打开空调".contentEquals(menu.speedText.getText()); i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(RecordState.RECORDING, menu.recordStateFlow.getValue());
        assertEquals("打开空调", menu.speedText.getText().toString());

        // The release ends the recording with its final result; the menu's collectors keep running.
        menu.overlayFrame.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10f, 10f, 0));
        // After the release, waits for the ASR state to return to IDLE.
        for (int i = 0; i < 100 && menu.asrRepository.state.getValue() != AsrState.IDLE; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(AsrState.IDLE, menu.asrRepository.state.getValue());
        // The menu still reacts after the recording ends, which shows its collectors outlived it.
        menu.batteryRow.performClick();            // collapsedRow: expand
        idle();
        assertEquals(View.VISIBLE, menu.networkRow.getVisibility());
    }

    @Test(timeout = 60000)
    public void sideButtonsGoHomeAndLogOut() {
        ServiceController<FloatingWindowService> c = start();
        // The home panel stops the service and opens the main shell.
        manager(c).homeButton.panel().performClick();
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainShellActivity.class.getName(), next.getComponent().getClassName());

        // A second service for the log-out panel, since the first one has stopped itself.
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
        // The move is 60 px right and 30 px down from the down point, and the window moves by the
        // same amounts.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160f, 330f, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 160f, 330f, 0));
        assertEquals(x0 + 60, manager.getLayoutParams().x);
        assertEquals(y0 + 30, manager.getLayoutParams().y);

        // Idling 600 ms lets pending work, including the save of the new position, run before the
        // store is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // x and y appear next to each other in the saved JSON, with a comma after y.
        String saved = savedProps("\"x\":" + (x0 + 60) + ",\"y\":" + (y0 + 30) + ",");
        assertTrue(saved, saved.contains("\"x\":" + (x0 + 60) + ",\"y\":" + (y0 + 30) + ","));

        // The next window: once its Live2D framework is up, it stands where it was left and its pet
        // wears the equipped dress.
        c.destroy();
        FloatingLive2dManager next = manager(start());
        // The new window starts at the original x, before its Live2D framework is up.
        assertEquals(x0, next.getLayoutParams().x);
        // Calling onSurfaceCreated by hand, with null GL arguments, plays the part of the GL
        // surface coming up.
        next.live2dModel.live2dSurface.onSurfaceCreated(null, null);
        // Waits up to about 5 s for callState to initialize and for the saved x to be applied.
        for (int i = 0; i < 100 && !(next.callState.isInitialized() && next.getLayoutParams().x == x0 + 60); i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(y0 + 30, next.getLayoutParams().y);
        // The surface's user model is the same object as the window's callState.
        assertEquals(next.callState, next.live2dModel.live2dSurface.userModel);
        assertTrue(next.callState.isInitialized());
    }

    /** The floating_window_props saved, once they hold [expected] (or the last read after 5 s). */
    private String savedProps(String expected) throws InterruptedException {
        String saved = null;
        // Up to 50 reads 100 ms apart, about 5 s; the first read does not sleep.
        for (int i = 0; i < 50 && (saved == null || !saved.contains(expected)); i++) {
            if (i > 0) Thread.sleep(100);
            saved = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                    FlowKt.first(UserSessionStore.INSTANCE.observeFloatingWindowProps(app), cont));
        }
        // A null read turns into the text "null", so the caller's contains check fails instead of
        // throwing.
        return String.valueOf(saved);
    }

    /** Two fingers at [apart] px, then at [to] px: the window's pinch. */
    private static void pinch(View surface, float apart, float to) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0));
        // POINTER_DOWN with index 1 in the pointer-index bits: the second finger goes down.
        surface.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, apart));
        // The move changes the gap between the fingers from apart to to.
        surface.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, ids, to));
        surface.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, to));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500f, 500f, 0));
    }

    private static MotionEvent twoFingers(long t, int action, MotionEvent.PointerProperties[] ids, float apart) {
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            at[i] = new MotionEvent.PointerCoords();
            // Finger 0 is at x 500 and finger 1 at 500 plus the gap, both at y 500, so their
            // distance is exactly the gap.
            at[i].x = 500f + i * apart;
            at[i].y = 500f;
        }
        // Two pointers; meta and button state 0, x and y precision 1, then device id, edge flags,
        // source and flags all 0.
        return MotionEvent.obtain(t, t, action, 2, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test(timeout = 60000)
    public void pinchResizesBetweenHalfAndTwiceTheWidthAndSavesTheScale() throws Exception {
        ServiceController<FloatingWindowService> c = start();
        FloatingLive2dManager manager = manager(c);
        View surface = manager.live2dModel.live2dSurface;
        // Widths are measured against this base width.
        int width = manager.getWidthPx();
        int height = manager.getLayoutParams().height;
        // 100 to 150 px is a factor of 1.5, so both width and height grow by 1.5.
        pinch(surface, 100f, 150f);
        assertEquals((int) (width * 1.5f), manager.getLayoutParams().width);
        assertEquals((int) (height * 1.5f), manager.getLayoutParams().height);
        // three times as large again would pass twice the width: the size stays
        pinch(surface, 100f, 300f);
        // 1.5 times 3 would be 4.5 times the base; the pinch is refused, not capped at twice the
        // width.
        assertEquals((int) (width * 1.5f), manager.getLayoutParams().width);

        // Taken from the actual int width, so any truncation in it shows up in the expected saved
        // text.
        String scale = "\"scale\":" + (manager.getLayoutParams().width / (float) width);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(scale, savedProps(scale).contains(scale));
    }
}
