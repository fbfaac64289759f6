/*
 * Holds the views and shared state of a floating menu bar drawn as a window overlay. The state
 * covers boolean flows for mic, camera and visibility, a recording-state flow, and the jobs that
 * drive the level bars and the timer. The WindowManager and window layout params are built lazily
 * on first use. Other classes read and write these public fields directly. dismiss undoes a shown
 * bar by removing rootView, cancelling both jobs, resetting the timer text to 00:00 and setting
 * visibleState to false.
 */
package app.floating2;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.TaskDispatcher;
import app.network.dto.ServiceFactory;
import app.repository.AsrRepository;
import app.repository.ChatRepository;
import app.ui.PressToTalkListener;

import kotlin.LazyKt;
import kotlinx.coroutines.Job;

import flow.FlowKt;
import flow.MutableState;

import kotlin.jvm.internal.Intrinsics;

import app.log.Logger2;

import kotlin.Lazy;

public final class FloatingMenuController {
    public final Context context;
    public final LifecycleCoroutineScope lifecycleOwner;
    public final ChatRepository recordState;
    public final AsrRepository asrRepository;
    public final FloatingPermissionCallback settings;
    public final Lazy windowManagerLazy;
    public final Lazy layoutParamsLazy;
    public TextView speedText;
    public ImageView iconView;
    public TextView titleText;
    public TextView statusText;
    public TextView batteryText;
    public TextView timerText;
    public LinearLayout networkRow;
    public LinearLayout wifiRow;
    public LinearLayout bluetoothRow;
    public LinearLayout signalRow;
    public LinearLayout batteryRow;
    public LinearLayout micRow;
    public LinearLayout cameraRow;
    public LinearLayout settingsRow;
    public LinearLayout volumeRow;
    public LinearLayout topRow;
    public FrameLayout rightPanel;
    public RecyclerView recyclerList;
    public MenuHistoryAdapter menuView;
    public FrameLayout leftPanel;
    public View rootView;
    public FrameLayout overlayFrame;
    public FrameLayout timerRowContainer;
    public View dragHandle;
    /**
     * Eight slots, one per level bar. RecordingWaveAnimation walks this array and reads barWeights
     * at the same index, so both arrays must keep the same length.
     */
    public final View[] levelBars = new View[8];
    public final MutableState micEnabledState = FlowKt.mutableState(Boolean.FALSE);
    public final MutableState cameraEnabledState = FlowKt.mutableState(Boolean.FALSE);
    public final MutableState visibleState = FlowKt.mutableState(Boolean.FALSE);
    /** visibleState (the menu bar is expanded) as RoomActionCoroutine's menu toggle reads it. */
    public final ga.a1_2 expanded = new ga.a1_2(visibleState);
    public final MutableState recordStateFlow = FlowKt.mutableState(RecordState.IDLE);
    public final Lazy barWeightsLazy = LazyKt.lazy(new ServiceFactory(26));
    /**
     * Base heights in dp for each bar, peaking at index 3. The animation multiplies each one by fD
     * * 1.4 + 0.3, where fD comes from the input level.
     */
    public final float[] barWeights = {10.0f, 16.0f, 22.0f, 29.0f, 22.0f, 16.0f, 10.0f, 13.0f};
    /**
     * Guards dismiss, so the view is removed from the window manager only while it is marked
     * shown.
     */
    public boolean isShowing;
    public Job animationJob;
    public final PressToTalkListener clockTicker = new PressToTalkListener(2, this);
    public Job timerJob;
    public float touchStartY;
    public boolean isDragging;
    /**
     * volatile so that a value written on one thread is seen by readers on other threads.
     */
    public volatile String sessionId = "";

    public FloatingMenuController(Context context, LifecycleCoroutineScope r_2Var, ChatRepository chatRepository, AsrRepository asrRepository, FloatingPermissionCallback floatingPermissionCallback) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(asrRepository, "asrRepo");
        this.context = context;
        this.lifecycleOwner = r_2Var;
        this.recordState = chatRepository;
        this.asrRepository = asrRepository;
        this.settings = floatingPermissionCallback;
        this.windowManagerLazy = LazyKt.lazy(new TaskDispatcher(24, this));
        this.layoutParamsLazy = LazyKt.lazy(new ServiceFactory(27));
    }

    /** dismiss under the name RoomActionCoroutine's menu toggle calls. */
    public final void hide() {
        dismiss();
    }

    public final void dismiss() {
        if (!this.isShowing) {
            return;
        }
        // A failed removeView is only logged, so the flag, jobs and timer text below are still
        // reset.
        try {
            ((WindowManager) this.windowManagerLazy.getValue()).removeView(this.rootView);
        } catch (Exception e) {
            Logger2.INSTANCE.error(e, "[MenuBar] removeView failed");
        }
        this.isShowing = false;
        // Both jobs are cancelled and nulled so that a later start begins with no running job.
        // ToggleSyncLambda likewise cancels timerJob before launching a new one.
        Job job = this.animationJob;
        if (job != null) {
            job.cancel(null);
        }
        this.animationJob = null;
        Job job2 = this.timerJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        this.timerJob = null;
        TextView textView = this.timerText;
        if (textView != null) {
            textView.setText("00:00");
        }
        // Done last, so anything reading visibleState sees false only after the view and jobs are
        // gone.
        this.visibleState.setValue(Boolean.FALSE);
    }

    /**
     * Returns the one lazily built instance every time, so changes made through it are shared by
     * all callers.
     */
    public final WindowManager.LayoutParams getWindowParams() {
        return (WindowManager.LayoutParams) this.layoutParamsLazy.getValue();
    }
}
