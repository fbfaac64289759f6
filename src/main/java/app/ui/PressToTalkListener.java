/*
 * Handles touch gestures for four controls, selected by kind, each casting target to the owner it
 * expects. Kind 0 and the default implement hold-to-record on the room AI chat and the chat
 * screen. DOWN records the finger's raw Y and starts speech recognition, MOVE arms or disarms
 * cancel mode as the finger rises past a threshold, and UP or CANCEL ends the recording and resets
 * the UI. Kind 2 runs a simpler hold-to-talk for the floating menu bar that only changes the
 * button's alpha, and kind 1 toggles a dropdown on UP. All gesture state lives in the owners'
 * fields, and the listener's own fields are final.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import app.animation.WaveAnimatorListener;
import app.binding.ChatPanelBinding;
import app.binding.LayoutViews;
import app.chat2.ChatViewModel;
import app.floating2.FloatingMenuController;
import app.floating2.MenuUpdateCoroutine;
import app.floating2.RecordState;
import logging.Logger2;
import app.repository.AsrConfig;
import app.repository.AsrRepository;
import app.repository.AsrState;
import app.repository.ChatRepository;
import app.room.RoomAiChatViewModel;
import app.room.RoomUiState;
import app.room.TalkState;
import a2.Strings;
import com.ixtabex.carpet.ui.chat.ChatFragment;
import com.ixtabex.carpet.ui.module.HomeFragment;
import com.yimengai.bulu.R;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PressToTalkListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    /**
     * Kind chooses the branch in onTouch. Target must be a HomeFragment for 0, a DropdownToggle
     * for 1, a FloatingMenuController for 2 and a ChatFragment for any other value.
     */
    public PressToTalkListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Used by kind 0 and the default branch. It starts false on every event and becomes true
        // only when the current MOVE has risen past the cancel distance.
        boolean dragUp = false;
        switch (this.kind) {
            case 0: {
                HomeFragment this$0 = (HomeFragment) this.target;
                // Actions are the MotionEvent constants 0 DOWN, 1 UP, 2 MOVE and 3 CANCEL. The
                // nested tests send UP and CANCEL to the shared finish block below and claim every
                // MOVE. Any other action, such as a second pointer, returns false.
                int action = event.getActionMasked();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            // Only a gesture that actually started recording reacts to movement.
                            // Before that, a MOVE is still consumed but changes nothing.
                            if (this$0.wasRecording) {
                                // Swiping up past the threshold switches the bubble into cancel mode.
                                if (this$0.dragOffset - event.getRawY() > ((Number) this$0.cancelDistance.getValue()).floatValue()) {
                                    dragUp = true;
                                }
                                // rawY shrinks as the finger goes up, so dragOffset minus rawY is
                                // the upward travel. For example, pressed at 1200 and now at 1050
                                // gives 150, which arms cancel if cancelDistance is below 150.
                                // Views are restyled only when the armed flag flips, not on every
                                // MOVE.
                                if (dragUp != this$0.isVoiceInputActive) {
                                    this$0.isVoiceInputActive = dragUp;
                                    // Armed: the bubble gets the cancel background, the cancel
                                    // text and icon are tinted white (-1), and voiceCancelText and
                                    // tailTextTwo both get the same label.
                                    if (dragUp) {
                                        LayoutViews binding = this$0.binding;
                                        Intrinsics.checkNotNull(binding);
                                        binding.voiceWaveBubble.setBackgroundResource(R.drawable.bg_chat_voice_bubble_cancel);
                                        LayoutViews binding2 = this$0.binding;
                                        Intrinsics.checkNotNull(binding2);
                                        binding2.voiceCancelText.setText("\u677e\u5f00 \u53d6\u6d88");
                                        LayoutViews binding3 = this$0.binding;
                                        Intrinsics.checkNotNull(binding3);
                                        binding3.voiceCancelText.setTextColor(-1);
                                        LayoutViews binding4 = this$0.binding;
                                        Intrinsics.checkNotNull(binding4);
                                        binding4.voiceCancelIcon.setImageTintList(ColorStateList.valueOf(-1));
                                        LayoutViews binding5 = this$0.binding;
                                        Intrinsics.checkNotNull(binding5);
                                        binding5.tailTextTwo.setText("\u677e\u5f00 \u53d6\u6d88");
                                        return true;
                                    }
                                    // Disarmed: the wave bubble background returns and the cancel
                                    // text and icon get their other colour. tailTextTwo is given
                                    // the same text it received when recording began.
                                    LayoutViews binding = this$0.binding;
                                    Intrinsics.checkNotNull(binding);
                                    binding.voiceWaveBubble.setBackgroundResource(R.drawable.bg_chat_voice_wave_bubble);
                                    LayoutViews binding2 = this$0.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    binding2.voiceCancelText.setText("\u4e0a\u6ed1\u53d6\u6d88");
                                    LayoutViews binding3 = this$0.binding;
                                    Intrinsics.checkNotNull(binding3);
                                    binding3.voiceCancelText.setTextColor(-6584969);
                                    LayoutViews binding4 = this$0.binding;
                                    Intrinsics.checkNotNull(binding4);
                                    binding4.voiceCancelIcon.setImageTintList(ColorStateList.valueOf(-6584969));
                                    LayoutViews binding5 = this$0.binding;
                                    Intrinsics.checkNotNull(binding5);
                                    binding5.tailTextTwo.setText("\u677e\u5f00 \u53d1\u9001");
                                    return true;
                                }
                            }
                            return true;
                        }
                        if (action != 3) {
                            return false;
                        }
                    }
                    // Reached by UP and CANCEL, and acts only when this gesture started recording.
                    // endPushToTalk gets true only for UP with cancel disarmed; a CANCEL, sent for
                    // example when a parent intercepts the gesture, always passes false.
                    // wasRecording is cleared first, so a stray second finish does nothing.
                    if (this$0.wasRecording) {
                        boolean stopAndSend = event.getActionMasked() == 1 && !this$0.isVoiceInputActive;
                        this$0.wasRecording = false;
                        this$0.getViewModel().endPushToTalk(stopAndSend);
                        this$0.resetVoiceInputUi();
                    }
                    return true;
                }
                // DOWN takes effect only with microphone permission, voice authorised, the route
                // ready and recognition idle. Each failed check ends at the return false below,
                // leaving the gesture unclaimed.
                if (this$0.hasRecordAudioPermission()) {
                    RoomAiChatViewModel viewModel = this$0.getViewModel();
                    AsrRepository asrRepository = viewModel.asrRepository;
                    MutableStateFlow uiState = viewModel.uiStateFlow;
                    // Both refusals show a message by replacing uiStateFlow with a copy of the
                    // current RoomUiState that carries a message string.
                    if (!viewModel.voiceAuthorized) {
                        // Retry until the compare-and-set of the new state succeeds.
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                RoomUiState.copy$default((RoomUiState) value, false, false, false, null, false, false, false, null, null,
                                null, null, null, null, null,
                                "\u5c0f\u7a9d\u8bed\u97f3\u672a\u6388\u6743\uff0c\u65e0\u6cd5\u4f7f\u7528\u8bed\u97f3\u8f93\u5165",
                                false, false, 0L, false, false, false, false, false, null, null, null, null, null,
                                null, null, null, null, null, null, -131073, 31))) {}
                    } else if (!viewModel.isRouteReady()) {
                        Logger2.INSTANCE.info("[RoomAIChat] push-to-talk skipped: route not ready");
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                RoomUiState.copy$default((RoomUiState) value, false, false, false, null, false, false, false, null, null,
                                null, null, null, null, null,
                                "\u5c0f\u7a9d\u8fd8\u6ca1\u51c6\u5907\u597d\uff0c\u7a0d\u540e\u518d\u8bf4", false,
                                false, 0L, false, false, false, false, false, null, null, null, null, null, null,
                                null, null, null, null, null, -131073, 31))) {}
                    } else {
                        // Only an idle recognizer starts a new press. Any other ASR state is
                        // logged below and the press ignored.
                        if (asrRepository.state.getValue() == AsrState.IDLE) {
                            // Before listening starts, the pending reply and any running listenJob
                            // are cancelled and hands-free mode is switched off. This keeps
                            // anything started before this press from running alongside it.
                            viewModel.cancelPendingReply();
                            Job listenJob = viewModel.listenJob;
                            if (listenJob != null) {
                                listenJob.cancel(null);
                            }
                            viewModel.listenJob = null;
                            viewModel.setHandsFreeMode(false);
                            viewModel.callState = TalkState.PUSH_TO_TALK;
                            viewModel.pushToTalkActive = true;
                            viewModel.awaitingVoiceInput = true;
                            Logger2.INSTANCE.info(Strings.concat("[RoomAIChat] begin push-to-talk room=", ((RoomUiState) uiState.getValue()).roomId));
                            // The partial transcript is emptied before listening, so text from the
                            // previous press does not appear with the new one.
                            viewModel.partialTranscript.setValue("");
                            asrRepository.startListening(false, AsrConfig.ROOM);
                            // dragOffset is the baseline for the upward-travel test in MOVE. It
                            // uses the raw screen Y, which stays valid even if the view itself
                            // moves.
                            this$0.dragOffset = event.getRawY();
                            this$0.wasRecording = true;
                            this$0.isVoiceInputActive = false;
                            LayoutViews binding = this$0.binding;
                            Intrinsics.checkNotNull(binding);
                            // 0 is View.VISIBLE: the tail row appears and the input bar takes the
                            // recording background.
                            binding.tailRowEnd.setVisibility(0);
                            LayoutViews binding2 = this$0.binding;
                            Intrinsics.checkNotNull(binding2);
                            binding2.stripRowTwo.setBackgroundResource(R.drawable.bg_chat_input_bar_recording);
                            LayoutViews binding3 = this$0.binding;
                            Intrinsics.checkNotNull(binding3);
                            binding3.tailTextTwo.setText("\u677e\u5f00 \u53d1\u9001");
                            LayoutViews binding4 = this$0.binding;
                            Intrinsics.checkNotNull(binding4);
                            binding4.tailTextTwo.setTextColor(-1);
                            // The animator is created only while waveAnimator is null, so a press
                            // never adds a second one while one is stored. dragStartY is reset
                            // just before creation.
                            if (this$0.waveAnimator == null) {
                                LayoutViews binding5 = this$0.binding;
                                Intrinsics.checkNotNull(binding5);
                                LinearLayout linearLayout = binding5.voiceWaveRow;
                                this$0.dragStartY = 0.0f;
                                // A 0-to-1 float animator with linear timing that repeats without
                                // end (repeat count -1). Each update calls WaveAnimatorListener of
                                // kind 1 with the fragment and the wave row.
                                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                                ofFloat.setDuration(6000000L);
                                ofFloat.setRepeatCount(-1);
                                ofFloat.setInterpolator(new LinearInterpolator());
                                ofFloat.addUpdateListener(new WaveAnimatorListener(1, this$0, linearLayout));
                                ofFloat.start();
                                this$0.waveAnimator = ofFloat;
                            }
                            // performClick reports the press to accessibility services, because
                            // this listener consumes the DOWN itself. Returning true claims the
                            // rest of the gesture.
                            v.performClick();
                            return true;
                        }
                        Logger2.INSTANCE.info(Strings.concatAfter(asrRepository.state.getValue(), "[RoomAIChat] push-to-talk skipped, ASR state="));
                    }
                }
                return false;
            }
            case 1: {
                // Acts only on UP, and always returns false so the view's own handling still
                // receives the event. The gap since the previous UP decides m: a gap over 300 ms,
                // or a negative one, clears m before t() runs. For example, UPs at 1000 and 1200
                // ms give 200 and leave m as the last UP set it (true); UPs at 1000 and 1500 ms
                // give 500 and clear it. Afterwards m is true and o holds this UP's time.
                DropdownToggle jVar = (DropdownToggle) this.target;
                if (event.getAction() == 1) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long s = uptimeMillis - jVar.o;
                    if (s < 0 || s > 300) {
                        jVar.m = false;
                    }
                    jVar.t();
                    jVar.m = true;
                    jVar.o = SystemClock.uptimeMillis();
                }
                return false;
            }
            case 2: {
                FloatingMenuController this$02 = (FloatingMenuController) this.target;
                // The record state's ordinal picks the handling. Ordinals 4 and 5 refuse every
                // touch. Ordinal 6 claims every event but only reacts to UP, by launching
                // MenuUpdateCoroutine on the lifecycle owner. Every other ordinal runs the
                // hold-to-talk gesture below.
                int ordinal = ((RecordState) this$02.recordStateFlow.getValue()).ordinal();
                if (ordinal == 4 || ordinal == 5) {
                    return false;
                }
                if (ordinal != 6) {
                    Intrinsics.checkNotNull(v);
                    Intrinsics.checkNotNull(event);
                    // Uses the same action layout as kind 0: MOVE is always claimed, UP and CANCEL
                    // share the finish block, and other actions return false.
                    AsrRepository repo = this$02.asrRepository;
                    int action2 = event.getActionMasked();
                    if (action2 != 0) {
                        if (action2 != 1) {
                            if (action2 == 2) {
                                // Upward travel from the DOWN position, compared with the int
                                // value of barWeightsLazy. For example, down at 900 and now at 820
                                // gives 80, which latches isDragging if that value is under 80.
                                // Moving back down never clears the flag; only the next DOWN does.
                                float f = this$02.touchStartY - event.getRawY();
                                if (!this$02.isDragging && f > ((Number) this$02.barWeightsLazy.getValue()).intValue()) {
                                    this$02.isDragging = true;
                                }
                                return true;
                            } else if (action2 != 3) {
                                return false;
                            }
                        }
                        // UP and CANCEL both restore full alpha. After a drag they call
                        // cancelListening, otherwise stopListening. Unlike kind 0, a CANCEL
                        // without a drag also goes to stopListening.
                        v.setAlpha(1.0f);
                        if (this$02.isDragging) {
                            repo.cancelListening();
                            return true;
                        }
                        repo.stopListening();
                        return true;
                    }
                    // With RECORD_AUDIO granted (0 is PERMISSION_GRANTED), DOWN records the start
                    // Y, clears the drag flag, starts chat recognition and dims the button to 0.85
                    // alpha. Without the permission the press is still claimed, and settings is
                    // invoked with false.
                    if (ContextCompat.checkSelfPermission(this$02.context, "android.permission.RECORD_AUDIO") == 0) {
                        this$02.touchStartY = event.getRawY();
                        this$02.isDragging = false;
                        repo.startListening(false, AsrConfig.CHAT);
                        v.setAlpha(0.85f);
                        return true;
                    }
                    Logger2.INSTANCE.info("[MenuBar] hold-to-talk: RECORD_AUDIO not granted, requesting\u2026");
                    this$02.settings.invoke(Boolean.FALSE);
                    return true;
                }
                if (event.getActionMasked() == 1) {
                    BuildersKt.launch(this$02.lifecycleOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MenuUpdateCoroutine(this$02, null, 0));
                }
                return true;
            }
            default: {
                // Mirrors kind 0 for ChatFragment under different field names. isVoiceLocked marks
                // a gesture that started recording, isVoiceRecording is the cancel-armed flag,
                // voiceLevel holds the DOWN's raw Y and voiceRecorder supplies the cancel
                // distance. Unlike kind 0, it returns true even when the DOWN is blocked.
                ChatFragment this$03 = (ChatFragment) this.target;
                int action3 = event.getActionMasked();
                if (action3 != 0) {
                    if (action3 != 1) {
                        if (action3 == 2) {
                            if (this$03.isVoiceLocked) {
                                // Swiping up past the threshold switches the bubble into cancel mode.
                                if (this$03.voiceLevel - event.getRawY() > ((Number) this$03.voiceRecorder.getValue()).floatValue()) {
                                    dragUp = true;
                                }
                                // As in kind 0, views change only when the armed flag flips. Here
                                // the labels come from string resources rather than literals.
                                if (dragUp != this$03.isVoiceRecording) {
                                    this$03.isVoiceRecording = dragUp;
                                    if (dragUp) {
                                        ((ChatPanelBinding) this$03.getBinding()).voiceWaveRow.setBackgroundResource(R.drawable.bg_chat_voice_bubble_cancel);
                                        ((ChatPanelBinding) this$03.getBinding()).voiceCancelText.setText(this$03.getString(R.string.app_chat_voice_release_cancel));
                                        ((ChatPanelBinding) this$03.getBinding()).voiceCancelText.setTextColor(-1);
                                        ((ChatPanelBinding) this$03.getBinding()).voiceCancelIcon.setImageTintList(ColorStateList.valueOf(-1));
                                        ((ChatPanelBinding) this$03.getBinding()).voiceHoldText.setText(this$03.getString(R.string.app_chat_voice_release_cancel));
                                        return true;
                                    }
                                    ((ChatPanelBinding) this$03.getBinding()).voiceWaveRow.setBackgroundResource(R.drawable.bg_chat_voice_wave_bubble);
                                    ((ChatPanelBinding) this$03.getBinding()).voiceCancelText.setText(this$03.getString(R.string.app_chat_voice_swipe_cancel));
                                    ((ChatPanelBinding) this$03.getBinding()).voiceCancelText.setTextColor(-6584969);
                                    ((ChatPanelBinding) this$03.getBinding()).voiceCancelIcon.setImageTintList(ColorStateList.valueOf(-6584969));
                                    ((ChatPanelBinding) this$03.getBinding()).voiceHoldText.setText(this$03.getString(R.string.app_chat_voice_release_send));
                                    return true;
                                }
                            }
                            return true;
                        }
                        if (action3 != 3) {
                            return false;
                        }
                    }
                    // Finish block for UP and CANCEL. An armed cancel calls cancelListening and
                    // anything else calls stopListening, with no distinction between UP and
                    // CANCEL, unlike kind 0. The lock flag is cleared first, so repeated finishes
                    // do nothing.
                    if (this$03.isVoiceLocked) {
                        this$03.isVoiceLocked = false;
                        if (this$03.isVoiceRecording) {
                            this$03.getChatViewModel().asrRepository.cancelListening();
                        } else {
                            this$03.getChatViewModel().asrRepository.stopListening();
                        }
                        this$03.resetVoiceInputUi();
                    }
                } else if (!this$03.checkAccess()) {
                    // When checkAccess fails the press only logs, and the microphone permission is
                    // never requested.
                    Logger2.INSTANCE.info("[ChatP2T] blocked: not logged in");
                } else {
                    // Without the permission, the request is launched and this press records
                    // nothing. A DOWN after the grant passes this check and starts recording.
                    boolean granted = ContextCompat.checkSelfPermission(this$03.requireContext(), "android.permission.RECORD_AUDIO") == 0;
                    if (!granted) {
                        this$03.activityLauncher.launch("android.permission.RECORD_AUDIO");
                    }
                    if (!granted) {
                        Logger2.INSTANCE.info("[ChatP2T] blocked: RECORD_AUDIO not granted");
                    } else {
                        // Any recognition already running is cancelled, and auto-play, auto-listen
                        // and playback are stopped, before the new session begins.
                        ChatViewModel voiceViewModel = this$03.getChatViewModel();
                        voiceViewModel.asrRepository.cancelListening();
                        ChatRepository chatRepository = voiceViewModel.chatRepository;
                        chatRepository.setAutoPlay(false);
                        chatRepository.setAutoListen(false);
                        this$03.getChatViewModel().chatRepository.stopPlayback();
                        this$03.voiceLevel = event.getRawY();
                        this$03.isVoiceLocked = true;
                        this$03.isVoiceRecording = false;
                        ((ChatPanelBinding) this$03.getBinding()).voiceBubble.setVisibility(0);
                        ((ChatPanelBinding) this$03.getBinding()).inputBarInputLayout.setBackgroundResource(R.drawable.bg_chat_input_bar_recording);
                        ((ChatPanelBinding) this$03.getBinding()).voiceHoldText.setText(this$03.getString(R.string.app_chat_voice_release_send));
                        ((ChatPanelBinding) this$03.getBinding()).voiceHoldText.setTextColor(-1);
                        // Follows the same single-animator rule as kind 0, resetting
                        // voiceSmoothedLevel and using WaveAnimatorListener of kind 3. The
                        // non-null check on voiceWaveRow throws if the binding lacks it.
                        if (this$03.voiceAnimator == null) {
                            LinearLayout voiceWaveRow = ((ChatPanelBinding) this$03.getBinding()).voiceWaveRow;
                            Intrinsics.checkNotNullExpressionValue(voiceWaveRow, "voiceWaveRow");
                            this$03.voiceSmoothedLevel = 0.0f;
                            ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
                            ofFloat2.setDuration(6000000L);
                            ofFloat2.setRepeatCount(-1);
                            ofFloat2.setInterpolator(new LinearInterpolator());
                            ofFloat2.addUpdateListener(new WaveAnimatorListener(3, this$03, voiceWaveRow));
                            ofFloat2.start();
                            this$03.voiceAnimator = ofFloat2;
                        }
                        // Listening is requested only after the UI has switched to recording, and
                        // performClick reports the press to accessibility services.
                        this$03.getChatViewModel().asrRepository.startListening(false, AsrConfig.CHAT);
                        Logger2.INSTANCE.info("[ChatP2T] ACTION_DOWN: start requested");
                        v.performClick();
                    }
                }
                return true;
            }
        }
    }

    /**
     * Target of kind 1: the show/hide state of a text field's dropdown, the shape Material's
     * package-private DropdownMenuEndIconDelegate has (o: uptime of the last UP, m: the popup was
     * just toggled, t(): shows or hides the popup). No screen of the app passes kind 1.
     */
    public abstract static class DropdownToggle {
        public long o;
        public boolean m;

        public abstract void t();
    }
}
