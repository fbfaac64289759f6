/*
 * Drives the floating menu bar from flows, with one coroutine-lambda class doing three jobs chosen
 * by kind. Kind 2 runs with a CoroutineScope and launches the collectors into it: kind 0 for ASR
 * final text, and a combine of messages, ASR state and the call, mute and expand flags through
 * MenuStateCalculator that feeds kind 1. It also launches collectors for volume, errors, voice
 * input, playback and the call flag. Kind 1 first publishes the new mode to the controller's
 * recordStateFlow, then sets the visibility, text and background of each view, and kind 0 reads
 * that mode to decide whether final text goes on screen. Every view field a branch reaches must be
 * set before that branch runs.
 */
package app.floating2;

import app.dialog.DeferredAction;
import app.dialog.TransformFlow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;

import checks.Intrinsics;

import com.yimengai.bulu.R;

import kotlin.coroutines.Continuation;

import events.EventFlow;

import flow.CollectingFlow;
import flow.Flow;
import flow.FlowKt;
import flow.MutableState;
import flow.SharedFlowWrapper;
import flow.StateFlowWrapper;

import functions.SuspendFunction2;

import handlers.FlowLambda;

import history.HistoryAdapter;

import java.util.List;

import lambdas.SuspendLambda;

import app.repository.AsrRepository;
import app.repository.ChatRepository;

import kotlinx.coroutines.CoroutineScope;

import suspension.CoroutineSingletons;

import text.StringUtils;

public final class MenuUiUpdater extends SuspendLambda implements SuspendFunction2 {
    /**
     * 0 handles one ASR final string, 1 one MenuBarUiState, and any other value one CoroutineScope
     * to wire up; create and invoke keep the kind, so a collector built as kind 1 only ever
     * handles states.
     */
    public final int kind;
    /**
     * The value handed to create: a String, MenuBarUiState or CoroutineScope depending on kind,
     * cast back in invokeSuspend.
     */
    public Object input;
    public final FloatingMenuController controller;

    /**
     * Instances built in kind 2 pass a null continuation and serve as templates; create makes the
     * per-value copies with the caller's continuation.
     */
    public MenuUiUpdater(FloatingMenuController floatingMenuController, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.controller = floatingMenuController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                MenuUiUpdater menuUiUpdater = new MenuUiUpdater(this.controller, continuation, 0);
                menuUiUpdater.input = value;
                return menuUiUpdater;
            }
            case 1: {
                MenuUiUpdater menuUiUpdater = new MenuUiUpdater(this.controller, continuation, 1);
                menuUiUpdater.input = value;
                return menuUiUpdater;
            }
            default: {
                MenuUiUpdater menuUiUpdater = new MenuUiUpdater(this.controller, continuation, 2);
                menuUiUpdater.input = value;
                return menuUiUpdater;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.kind) {
            case 0: {
                MenuUiUpdater menuUiUpdater = (MenuUiUpdater) create((String) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                menuUiUpdater.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                MenuUiUpdater menuUiUpdater = (MenuUiUpdater) create((MenuBarUiState) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                menuUiUpdater.invokeSuspend(unit);
                return unit;
            }
            default: {
                MenuUiUpdater menuUiUpdater = (MenuUiUpdater) create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                menuUiUpdater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        FloatingMenuController floatingMenuController = this.controller;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0: {
                // Kind 0 keeps every final string in sessionId, which MenuStateCalculator uses as
                // the subtitle for its ordinal 1, but writes it to the subtitle view only while
                // the published mode is RECORDING.
                String str = (String) this.input;
                com.bumptech.glide.f_2.B(obj);
                floatingMenuController.sessionId = str;
                // Compares against the mode that kind 1 stored most recently.
                if (floatingMenuController.recordStateFlow.getValue() == RecordState.RECORDING) {
                    TextView textView = floatingMenuController.speedText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty("subtitleText");
                        throw null;
                    }
                    // Text that is blank, such as spaces only, is shown as empty.
                    if (StringUtils.isBlank(str)) {
                        str = "";
                    }
                    textView.setText(str);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 applies one combined state in a fixed order: mode, then panel, button
                // rows, content rows, cancel hint and primary buttons.
                final MenuBarUiState menuBarUiState = (MenuBarUiState) this.input;
                com.bumptech.glide.f_2.B(obj);
                MutableState mutableState = floatingMenuController.recordStateFlow;
                RecordState recordState = menuBarUiState.mode;
                mutableState.getClass();
                // Stored before any view changes, so kind 0, handling a later final string,
                // already sees the new mode.
                mutableState.updateState(null, recordState);
                final Context context = floatingMenuController.context;
                // expanded and muted are read from this one state, so every view below reflects a
                // single consistent emission.
                final boolean expanded = menuBarUiState.expanded;
                final boolean muted = menuBarUiState.muted;
                String subtitle = menuBarUiState.subtitle;
                RecordState mode = menuBarUiState.mode;
                // Expanded shows the panel and hides the collapsed row, then hands the history
                // list to the adapter's submitList along with a DeferredAction built on the
                // controller.
                if (expanded) {
                    // batteryRow holds the view reported as collapsedRow when unset; each view
                    // field below is checked the same way, and a missing one stops the update with
                    // an exception naming that view.
                    View collapsedRow = floatingMenuController.batteryRow;
                    if (collapsedRow == null) {
                        Intrinsics.throwUninitializedProperty("collapsedRow");
                        throw null;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE throughout.
                    collapsedRow.setVisibility(8);
                    View expandedPanel = floatingMenuController.networkRow;
                    if (expandedPanel == null) {
                        Intrinsics.throwUninitializedProperty("expandedPanel");
                        throw null;
                    }
                    expandedPanel.setVisibility(0);
                    HistoryAdapter historyAdapter = floatingMenuController.menuView;
                    if (historyAdapter == null) {
                        Intrinsics.throwUninitializedProperty("historyAdapter");
                        throw null;
                    }
                    List list = menuBarUiState.history;
                    DeferredAction deferredAction = new DeferredAction(27, floatingMenuController);
                    historyAdapter.items.submitList(list, deferredAction);
                } else {
                    View expandedPanel = floatingMenuController.networkRow;
                    if (expandedPanel == null) {
                        Intrinsics.throwUninitializedProperty("expandedPanel");
                        throw null;
                    }
                    expandedPanel.setVisibility(8);
                    View collapsedRow = floatingMenuController.batteryRow;
                    if (collapsedRow == null) {
                        Intrinsics.throwUninitializedProperty("collapsedRow");
                        throw null;
                    }
                    collapsedRow.setVisibility(0);
                }
                // The two call modes swap the normal button row, bluetoothRow, for the call row,
                // settingsRow, and show the call duration row, topRow; every other mode reverses
                // all three.
                if (mode == RecordState.VOICE_CALL || mode == RecordState.MUTED) {
                    View btnRowNormal = floatingMenuController.bluetoothRow;
                    if (btnRowNormal == null) {
                        Intrinsics.throwUninitializedProperty("btnRowNormal");
                        throw null;
                    }
                    btnRowNormal.setVisibility(8);
                    View btnRowCall = floatingMenuController.settingsRow;
                    if (btnRowCall == null) {
                        Intrinsics.throwUninitializedProperty("btnRowCall");
                        throw null;
                    }
                    btnRowCall.setVisibility(0);
                    View callDurationRow = floatingMenuController.topRow;
                    if (callDurationRow == null) {
                        Intrinsics.throwUninitializedProperty("callDurationRow");
                        throw null;
                    }
                    callDurationRow.setVisibility(0);
                } else {
                    View btnRowCall = floatingMenuController.settingsRow;
                    if (btnRowCall == null) {
                        Intrinsics.throwUninitializedProperty("btnRowCall");
                        throw null;
                    }
                    btnRowCall.setVisibility(8);
                    View btnRowNormal = floatingMenuController.bluetoothRow;
                    if (btnRowNormal == null) {
                        Intrinsics.throwUninitializedProperty("btnRowNormal");
                        throw null;
                    }
                    btnRowNormal.setVisibility(0);
                    View callDurationRow = floatingMenuController.topRow;
                    if (callDurationRow == null) {
                        Intrinsics.throwUninitializedProperty("callDurationRow");
                        throw null;
                    }
                    callDurationRow.setVisibility(8);
                }
                // Content rows by mode ordinal: 1 shows the wave row, 2 the thinking dots, 4 and 5
                // the two-line Bulu and user text, and the rest only the subtitle line; each
                // branch sets all four rows, so no row stays visible from an earlier mode.
                switch (mode.ordinal()) {
                    case 1: {
                        // Ordinal 1 is the only branch that shows micRow, the wave row, and it
                        // pairs it with the active subtitle background.
                        View singleLine = floatingMenuController.signalRow;
                        if (singleLine == null) {
                            Intrinsics.throwUninitializedProperty("singleLine");
                            throw null;
                        }
                        singleLine.setVisibility(0);
                        View doubleLine = floatingMenuController.volumeRow;
                        if (doubleLine == null) {
                            Intrinsics.throwUninitializedProperty("doubleLine");
                            throw null;
                        }
                        doubleLine.setVisibility(8);
                        View waveRow = floatingMenuController.micRow;
                        if (waveRow == null) {
                            Intrinsics.throwUninitializedProperty("waveRow");
                            throw null;
                        }
                        waveRow.setVisibility(0);
                        View thinkingDots = floatingMenuController.cameraRow;
                        if (thinkingDots == null) {
                            Intrinsics.throwUninitializedProperty("thinkingDots");
                            throw null;
                        }
                        thinkingDots.setVisibility(8);
                        TextView subtitleText = floatingMenuController.speedText;
                        if (subtitleText == null) {
                            Intrinsics.throwUninitializedProperty("subtitleText");
                            throw null;
                        }
                        subtitleText.setText(subtitle);
                        View collapsedRow = floatingMenuController.batteryRow;
                        if (collapsedRow == null) {
                            Intrinsics.throwUninitializedProperty("collapsedRow");
                            throw null;
                        }
                        collapsedRow.setBackgroundResource(R.drawable.bg_menu_subtitle_active);
                        break;
                    }
                    case 2: {
                        // Ordinal 2 shows cameraRow, the thinking dots, instead of the wave, on
                        // the default background.
                        View singleLine = floatingMenuController.signalRow;
                        if (singleLine == null) {
                            Intrinsics.throwUninitializedProperty("singleLine");
                            throw null;
                        }
                        singleLine.setVisibility(0);
                        View doubleLine = floatingMenuController.volumeRow;
                        if (doubleLine == null) {
                            Intrinsics.throwUninitializedProperty("doubleLine");
                            throw null;
                        }
                        doubleLine.setVisibility(8);
                        View waveRow = floatingMenuController.micRow;
                        if (waveRow == null) {
                            Intrinsics.throwUninitializedProperty("waveRow");
                            throw null;
                        }
                        waveRow.setVisibility(8);
                        View thinkingDots = floatingMenuController.cameraRow;
                        if (thinkingDots == null) {
                            Intrinsics.throwUninitializedProperty("thinkingDots");
                            throw null;
                        }
                        thinkingDots.setVisibility(0);
                        TextView subtitleText = floatingMenuController.speedText;
                        if (subtitleText == null) {
                            Intrinsics.throwUninitializedProperty("subtitleText");
                            throw null;
                        }
                        subtitleText.setText(subtitle);
                        View collapsedRow = floatingMenuController.batteryRow;
                        if (collapsedRow == null) {
                            Intrinsics.throwUninitializedProperty("collapsedRow");
                            throw null;
                        }
                        collapsedRow.setBackgroundResource(R.drawable.bg_menu_subtitle_default);
                        break;
                    }
                    case 3: {
                        // Ordinal 3 shows only the subtitle text but, like ordinal 1, uses the
                        // active background.
                        View singleLine = floatingMenuController.signalRow;
                        if (singleLine == null) {
                            Intrinsics.throwUninitializedProperty("singleLine");
                            throw null;
                        }
                        singleLine.setVisibility(0);
                        View doubleLine = floatingMenuController.volumeRow;
                        if (doubleLine == null) {
                            Intrinsics.throwUninitializedProperty("doubleLine");
                            throw null;
                        }
                        doubleLine.setVisibility(8);
                        View waveRow = floatingMenuController.micRow;
                        if (waveRow == null) {
                            Intrinsics.throwUninitializedProperty("waveRow");
                            throw null;
                        }
                        waveRow.setVisibility(8);
                        View thinkingDots = floatingMenuController.cameraRow;
                        if (thinkingDots == null) {
                            Intrinsics.throwUninitializedProperty("thinkingDots");
                            throw null;
                        }
                        thinkingDots.setVisibility(8);
                        TextView subtitleText = floatingMenuController.speedText;
                        if (subtitleText == null) {
                            Intrinsics.throwUninitializedProperty("subtitleText");
                            throw null;
                        }
                        subtitleText.setText(subtitle);
                        View collapsedRow = floatingMenuController.batteryRow;
                        if (collapsedRow == null) {
                            Intrinsics.throwUninitializedProperty("collapsedRow");
                            throw null;
                        }
                        collapsedRow.setBackgroundResource(R.drawable.bg_menu_subtitle_active);
                        break;
                    }
                    case 4:
                    case 5: {
                        // Ordinals 4 and 5 hide the single subtitle line and fill statusText and
                        // batteryText with the Bulu and user lines; speedText keeps whatever it
                        // held before.
                        View singleLine = floatingMenuController.signalRow;
                        if (singleLine == null) {
                            Intrinsics.throwUninitializedProperty("singleLine");
                            throw null;
                        }
                        singleLine.setVisibility(8);
                        View waveRow = floatingMenuController.micRow;
                        if (waveRow == null) {
                            Intrinsics.throwUninitializedProperty("waveRow");
                            throw null;
                        }
                        waveRow.setVisibility(8);
                        View thinkingDots = floatingMenuController.cameraRow;
                        if (thinkingDots == null) {
                            Intrinsics.throwUninitializedProperty("thinkingDots");
                            throw null;
                        }
                        thinkingDots.setVisibility(8);
                        View doubleLine = floatingMenuController.volumeRow;
                        if (doubleLine == null) {
                            Intrinsics.throwUninitializedProperty("doubleLine");
                            throw null;
                        }
                        doubleLine.setVisibility(0);
                        TextView buluLine = floatingMenuController.statusText;
                        if (buluLine == null) {
                            Intrinsics.throwUninitializedProperty("buluLine");
                            throw null;
                        }
                        buluLine.setText(menuBarUiState.buluLine);
                        TextView userLine = floatingMenuController.batteryText;
                        if (userLine == null) {
                            Intrinsics.throwUninitializedProperty("userLine");
                            throw null;
                        }
                        userLine.setText(menuBarUiState.userLine);
                        View collapsedRow = floatingMenuController.batteryRow;
                        if (collapsedRow == null) {
                            Intrinsics.throwUninitializedProperty("collapsedRow");
                            throw null;
                        }
                        collapsedRow.setBackgroundResource(R.drawable.bg_menu_subtitle_default);
                        break;
                    }
                    case 6: {
                        // Ordinal 6 uses the same layout as the default branch; only the subtitle
                        // text from MenuStateCalculator differs.
                        View singleLine = floatingMenuController.signalRow;
                        if (singleLine == null) {
                            Intrinsics.throwUninitializedProperty("singleLine");
                            throw null;
                        }
                        singleLine.setVisibility(0);
                        View doubleLine = floatingMenuController.volumeRow;
                        if (doubleLine == null) {
                            Intrinsics.throwUninitializedProperty("doubleLine");
                            throw null;
                        }
                        doubleLine.setVisibility(8);
                        View waveRow = floatingMenuController.micRow;
                        if (waveRow == null) {
                            Intrinsics.throwUninitializedProperty("waveRow");
                            throw null;
                        }
                        waveRow.setVisibility(8);
                        View thinkingDots = floatingMenuController.cameraRow;
                        if (thinkingDots == null) {
                            Intrinsics.throwUninitializedProperty("thinkingDots");
                            throw null;
                        }
                        thinkingDots.setVisibility(8);
                        TextView subtitleText = floatingMenuController.speedText;
                        if (subtitleText == null) {
                            Intrinsics.throwUninitializedProperty("subtitleText");
                            throw null;
                        }
                        subtitleText.setText(subtitle);
                        View collapsedRow = floatingMenuController.batteryRow;
                        if (collapsedRow == null) {
                            Intrinsics.throwUninitializedProperty("collapsedRow");
                            throw null;
                        }
                        collapsedRow.setBackgroundResource(R.drawable.bg_menu_subtitle_default);
                        break;
                    }
                    default: {
                        // Any other ordinal, 0 included, shows just the plain subtitle line on the
                        // default background.
                        View singleLine = floatingMenuController.signalRow;
                        if (singleLine == null) {
                            Intrinsics.throwUninitializedProperty("singleLine");
                            throw null;
                        }
                        singleLine.setVisibility(0);
                        View doubleLine = floatingMenuController.volumeRow;
                        if (doubleLine == null) {
                            Intrinsics.throwUninitializedProperty("doubleLine");
                            throw null;
                        }
                        doubleLine.setVisibility(8);
                        View waveRow = floatingMenuController.micRow;
                        if (waveRow == null) {
                            Intrinsics.throwUninitializedProperty("waveRow");
                            throw null;
                        }
                        waveRow.setVisibility(8);
                        View thinkingDots = floatingMenuController.cameraRow;
                        if (thinkingDots == null) {
                            Intrinsics.throwUninitializedProperty("thinkingDots");
                            throw null;
                        }
                        thinkingDots.setVisibility(8);
                        TextView subtitleText = floatingMenuController.speedText;
                        if (subtitleText == null) {
                            Intrinsics.throwUninitializedProperty("subtitleText");
                            throw null;
                        }
                        subtitleText.setText(subtitle);
                        View collapsedRow = floatingMenuController.batteryRow;
                        if (collapsedRow == null) {
                            Intrinsics.throwUninitializedProperty("collapsedRow");
                            throw null;
                        }
                        collapsedRow.setBackgroundResource(R.drawable.bg_menu_subtitle_default);
                        break;
                    }
                }
                View cancelHint = floatingMenuController.wifiRow;
                if (cancelHint == null) {
                    Intrinsics.throwUninitializedProperty("cancelHint");
                    throw null;
                }
                // The cancel hint shows only while RECORDING with the panel collapsed; RECORDING
                // with the panel expanded hides it.
                cancelHint.setVisibility((mode == RecordState.RECORDING && !expanded) ? 0 : 8);
                // Buttons by ordinal again: 1 and 6 disable the phone button and dim it to alpha
                // 0.4, 4 and 5 only set the mute button background, and the rest restore the phone
                // button to enabled at alpha 1.
                switch (mode.ordinal()) {
                    case 1: {
                        // Ordinal 1 gives the primary button the recording background and the
                        // release-to-send label; the phone button stays disabled until a later
                        // state reaches the default branch.
                        View btnPrimary = floatingMenuController.overlayFrame;
                        if (btnPrimary == null) {
                            Intrinsics.throwUninitializedProperty("btnPrimary");
                            throw null;
                        }
                        btnPrimary.setBackgroundResource(R.drawable.bg_menu_btn_voice_recording);
                        TextView primaryLabel = floatingMenuController.titleText;
                        if (primaryLabel == null) {
                            Intrinsics.throwUninitializedProperty("primaryLabel");
                            throw null;
                        }
                        primaryLabel.setText(context.getString(R.string.app_chat_voice_release_send));
                        ImageView primaryIcon = floatingMenuController.iconView;
                        if (primaryIcon == null) {
                            Intrinsics.throwUninitializedProperty("primaryIcon");
                            throw null;
                        }
                        primaryIcon.setImageResource(R.drawable.ic_chat_mic);
                        View btnPhone = floatingMenuController.timerRowContainer;
                        if (btnPhone == null) {
                            Intrinsics.throwUninitializedProperty("btnPhone");
                            throw null;
                        }
                        btnPhone.setEnabled(false);
                        btnPhone = floatingMenuController.timerRowContainer;
                        if (btnPhone == null) {
                            Intrinsics.throwUninitializedProperty("btnPhone");
                            throw null;
                        }
                        btnPhone.setAlpha(0.4f);
                        break;
                    }
                    case 4:
                    case 5: {
                        // The mute background follows the state's muted flag; the primary and
                        // phone buttons keep the look set by the previous state in these ordinals.
                        int background = muted ? R.drawable.bg_menu_btn_mute_muted : R.drawable.bg_menu_btn_mute_normal;
                        View btnMute = floatingMenuController.leftPanel;
                        if (btnMute == null) {
                            Intrinsics.throwUninitializedProperty("btnMute");
                            throw null;
                        }
                        btnMute.setBackgroundResource(background);
                        break;
                    }
                    case 6: {
                        // Ordinal 6 turns the primary button into retry with the rotate icon on
                        // the normal background.
                        View btnPrimary = floatingMenuController.overlayFrame;
                        if (btnPrimary == null) {
                            Intrinsics.throwUninitializedProperty("btnPrimary");
                            throw null;
                        }
                        btnPrimary.setBackgroundResource(R.drawable.bg_menu_btn_voice_normal);
                        TextView primaryLabel = floatingMenuController.titleText;
                        if (primaryLabel == null) {
                            Intrinsics.throwUninitializedProperty("primaryLabel");
                            throw null;
                        }
                        primaryLabel.setText(context.getString(R.string.app_common_retry));
                        ImageView primaryIcon = floatingMenuController.iconView;
                        if (primaryIcon == null) {
                            Intrinsics.throwUninitializedProperty("primaryIcon");
                            throw null;
                        }
                        primaryIcon.setImageResource(R.drawable.ic_menu_rotate_cw);
                        View btnPhone = floatingMenuController.timerRowContainer;
                        if (btnPhone == null) {
                            Intrinsics.throwUninitializedProperty("btnPhone");
                            throw null;
                        }
                        btnPhone.setEnabled(false);
                        btnPhone = floatingMenuController.timerRowContainer;
                        if (btnPhone == null) {
                            Intrinsics.throwUninitializedProperty("btnPhone");
                            throw null;
                        }
                        btnPhone.setAlpha(0.4f);
                        break;
                    }
                    default: {
                        // Restores the hold-to-talk label and mic icon, and re-enables the phone
                        // button that ordinals 1 and 6 disabled.
                        View btnPrimary = floatingMenuController.overlayFrame;
                        if (btnPrimary == null) {
                            Intrinsics.throwUninitializedProperty("btnPrimary");
                            throw null;
                        }
                        btnPrimary.setBackgroundResource(R.drawable.bg_menu_btn_voice_normal);
                        TextView primaryLabel = floatingMenuController.titleText;
                        if (primaryLabel == null) {
                            Intrinsics.throwUninitializedProperty("primaryLabel");
                            throw null;
                        }
                        primaryLabel.setText(context.getString(R.string.app_chat_voice_hold));
                        ImageView primaryIcon = floatingMenuController.iconView;
                        if (primaryIcon == null) {
                            Intrinsics.throwUninitializedProperty("primaryIcon");
                            throw null;
                        }
                        primaryIcon.setImageResource(R.drawable.ic_chat_mic);
                        View btnPhone = floatingMenuController.timerRowContainer;
                        if (btnPhone == null) {
                            Intrinsics.throwUninitializedProperty("btnPhone");
                            throw null;
                        }
                        btnPhone.setEnabled(true);
                        btnPhone = floatingMenuController.timerRowContainer;
                        if (btnPhone == null) {
                            Intrinsics.throwUninitializedProperty("btnPhone");
                            throw null;
                        }
                        btnPhone.setAlpha(1.0f);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 2 launches each collector into the given scope, so the lifetime of every
                // collector below follows that scope.
                CoroutineScope coroutineScope = (CoroutineScope) this.input;
                com.bumptech.glide.f_2.B(obj);
                SharedFlowWrapper finalFlow = floatingMenuController.asrRepository.finalFlow;
                // Kind 0 template that collects ASR final strings into sessionId.
                MenuUiUpdater subtitleUpdater = new MenuUiUpdater(floatingMenuController, null, 0);
                FlowKt.launchIn(new CollectingFlow(finalFlow, subtitleUpdater), coroutineScope);
                // recordState here is the ChatRepository, not a RecordState; its pendingEvents
                // flow is the message-list input of the combine.
                ChatRepository chatRepository = floatingMenuController.recordState;
                EventFlow eventFlow = chatRepository.pendingEvents;
                AsrRepository asrRepository = floatingMenuController.asrRepository;
                StateFlowWrapper stateFlowWrapper = asrRepository.readonlyState;
                // micEnabledState and cameraEnabledState act as the in-call and mute flags, and
                // visibleState as the expand flag that MenuClickListener toggles.
                MutableState inCallState = floatingMenuController.micEnabledState;
                MutableState mutedState = floatingMenuController.cameraEnabledState;
                MutableState expandedState = floatingMenuController.visibleState;
                MenuStateCalculator menuStateCalculator = new MenuStateCalculator(floatingMenuController, null);
                // Messages, speech state, call, mute and expansion are combined into one menu bar state
                Flow[] flows = {eventFlow, stateFlowWrapper, inCallState, mutedState, expandedState};
                // The array order must match the parameters of MenuStateCalculator.invoke:
                // messages, ASR state, in-call, muted, expanded; swapping two would fail its
                // casts. distinctUntilChanged drops a state equal to the previous one, so kind 1
                // does not redo the views for repeats.
                Flow uiStates = FlowKt.distinctUntilChanged(new TransformFlow(4, flows, menuStateCalculator));
                MenuUiUpdater uiStateUpdater = new MenuUiUpdater(floatingMenuController, null, 1);
                FlowKt.launchIn(new CollectingFlow(uiStates, uiStateUpdater), coroutineScope);
                // Volume readings go to VolumeLevelCollector, and ASR errors go to a FlowLambda,
                // both in the same scope.
                StateFlowWrapper volumeDbFlow = asrRepository.volumeDbFlow;
                VolumeLevelCollector volumeLevelCollector = new VolumeLevelCollector(floatingMenuController, null);
                FlowKt.launchIn(new CollectingFlow(volumeDbFlow, volumeLevelCollector), coroutineScope);
                SharedFlowWrapper errorFlow = asrRepository.errorFlow;
                FlowLambda flowLambda = new FlowLambda(2, null, 9);
                FlowKt.launchIn(new CollectingFlow(errorFlow, flowLambda), coroutineScope);
                StateFlowWrapper voiceInputFlow = chatRepository.voiceInputFlow;
                // StateCollector kinds 0, 1 and 2 follow voice input, playback and the in-call
                // flag; the in-call flag is therefore collected both here and inside the combine
                // above.
                StateCollector voiceInputCollector = new StateCollector(floatingMenuController, null, 0);
                FlowKt.launchIn(new CollectingFlow(voiceInputFlow, voiceInputCollector), coroutineScope);
                StateFlowWrapper playbackFlow = chatRepository.playbackFlow;
                StateCollector playbackCollector = new StateCollector(floatingMenuController, null, 1);
                FlowKt.launchIn(new CollectingFlow(playbackFlow, playbackCollector), coroutineScope);
                StateCollector inCallCollector = new StateCollector(floatingMenuController, null, 2);
                FlowKt.launchIn(new CollectingFlow(inCallState, inCallCollector), coroutineScope);
                // Returns as soon as every collector is launched; the collectors keep running in
                // the scope afterwards.
                return Unit.INSTANCE;
            }
        }
    }
}
