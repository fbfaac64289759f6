/*
 * Runs one speech-recognition session at a time over NuiAsrEngine and publishes its progress as
 * flows. startListening moves the state from IDLE to PREPARING and launches StartDialogCoroutine.
 * onSdkSessionActive raises PREPARING to LISTENING. stopListening either drops a preparation back
 * to IDLE or asks the engine to stop, enters FINISHING and launches a follow-up coroutine.
 * cancelListening aborts from any non-idle state straight to IDLE. startListening and both abort
 * paths increment sessionId, and the coroutines launched by startListening and stopListening
 * receive the id current at launch.
 */
package app.repository;

import a2.Strings;
import app.dialog.CooldownTicker;
import android.content.Context;
import app.room.RoomActionLambda;
import app.speech.NuiAsrEngine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;
import logging.Logger2;

public final class AsrRepository {
    public final AsrTokenRepository tokenRepo;
    /**
     * Supervisor job on the main immediate dispatcher: a failing child coroutine does not cancel
     * its siblings or the scope, and a launch made on the main thread starts without a dispatch
     * hop.
     */
    public final CoroutineScope scope;
    public final StateFlow state;
    /**
     * Current AsrState, starting at IDLE; state and readonlyState are read-only views of this same
     * flow.
     */
    public final MutableStateFlow stateFlow;
    /**
     * Each of the four shared flows keeps no replay and buffers up to 8 values (4 for levels),
     * dropping the oldest when full. Emitters therefore never suspend, and a late subscriber sees
     * only values emitted after it subscribed.
     */
    public final MutableSharedFlow _partialTranscript;
    public final SharedFlow partialTranscript;
    public final MutableSharedFlow _finalTranscript;
    public final SharedFlow finalTranscript;
    public final MutableSharedFlow _levelDb;
    public final SharedFlow levelDb;
    public final MutableSharedFlow _error;
    public final SharedFlow error;
    /**
     * The flows above under the names the SDK event handler (UiStateBinder kind 5) emits to: a VAD
     * beat to levelBuffer, partial text to finalBuffer, final results to partialBuffer and error
     * texts to errorBuffer.
     */
    public final ga.r0 levelBuffer;
    public final ga.r0 finalBuffer;
    public final ga.r0 partialBuffer;
    public final ga.r0 errorBuffer;
    /**
     * Last volume in dB, set to -100 at construction and again at each startListening, so a new
     * session starts from that floor value.
     */
    public final MutableStateFlow volumeDb;
    public final flow.StateFlowWrapper volumeDbFlow;
    /**
     * AsrConfig of the current or last session, starting as CHAT; mode and ownerState.flow wrap
     * this same flow, so one setValue in startListening updates all three views.
     */
    public final MutableStateFlow modeState;
    /** The configuration that owns the recogniser (modeState), read by the room as ownerState.flow. */
    public final OwnerState ownerState;

    /** Holds the owner flow. */
    public static final class OwnerState {
        public final MutableStateFlow flow;

        OwnerState(MutableStateFlow flow) {
            this.flow = flow;
        }
    }
    public final StateFlow mode;
    /**
     * The floating menu's views of the recognised text, the ASR state and the errors. The menu
     * shows the text as its live subtitle while recording, so its view is the partial text (the
     * strings the SDK event handler emits through finalBuffer); final results go to the chat.
     */
    public final flow.SharedFlowWrapper finalFlow;
    public final flow.StateFlowWrapper readonlyState;
    public final flow.SharedFlowWrapper errorFlow;
    /** Which feature receives the recognised text; chat unless the room takes it over. */
    public final kotlinx.coroutines.flow.MutableStateFlow<app.speech.AsrRouting> routingOwner = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(app.speech.AsrRouting.CHAT);

    /**
     * StartDialogCoroutine of the latest startListening; cancelled by the next start, by
     * stopListening's preparation-cancel branch and by cancelListening.
     */
    public Job startJob;
    /**
     * Follow-up coroutine launched by the stop branch of stopListening; cancelled by a later stop,
     * by startListening and by cancelListening.
     */
    public Job stopJob;

    /**
     * Set together with continuous by startListening, but unlike continuous it is not cleared by
     * stop or cancel, so it keeps the mode last requested.
     */
    public volatile boolean continuousListening;
    /**
     * prepared is set by startListening and cleared by both abort paths; onSdkSessionActive needs
     * it, while stopListening reads only stopDialogPending.
     */
    public volatile boolean prepared;
    public volatile boolean stopDialogPending;
    public volatile AsrConfig activeMode;

    /**
     * Wall-clock deadline in milliseconds, set 250 ms past the moment of each cancelListening.
     */
    public volatile long cooldownUntil;
    public int restartCount;

    public volatile boolean continuous;
    public volatile long sessionId;

    public final NuiAsrEngine nlsClient;
    public final Context context;

    /**
     * Every flow and field is built before CooldownTicker is launched. On the main thread the
     * immediate dispatcher can start that coroutine before the constructor returns, and it
     * receives this instance.
     */
    public AsrRepository(Context context, NuiAsrEngine nlsClient, AsrTokenRepository tokenRepo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nlsClient, "nlsClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenRepo, "tokenRepo");
        this.context = context;
        this.nlsClient = nlsClient;
        this.tokenRepo = tokenRepo;
        Job supervisorJob = SupervisorKt.SupervisorJob(null);
        Object defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(supervisorJob.plus(Dispatchers.getMain().getImmediate()));
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(AsrState.IDLE);
        this.stateFlow = MutableStateFlow;
        this.state = FlowKt.asStateFlow(MutableStateFlow);
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        MutableSharedFlow _partialTranscript = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);
        this._partialTranscript = _partialTranscript;
        this.partialTranscript = FlowKt.asSharedFlow(_partialTranscript);
        MutableSharedFlow _finalTranscript = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);
        this._finalTranscript = _finalTranscript;
        this.finalTranscript = FlowKt.asSharedFlow(_finalTranscript);
        MutableSharedFlow _levelDb = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.DROP_OLDEST);
        this._levelDb = _levelDb;
        this.levelDb = FlowKt.asSharedFlow(_levelDb);
        MutableSharedFlow _error = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);
        this._error = _error;
        this.error = FlowKt.asSharedFlow(_error);
        this.levelBuffer = new ga.r0(_levelDb);
        this.finalBuffer = new ga.r0(_partialTranscript);
        this.partialBuffer = new ga.r0(_finalTranscript);
        this.errorBuffer = new ga.r0(_error);
        MutableStateFlow MutableStateFlow2 = StateFlowKt.MutableStateFlow(Float.valueOf(-100.0f));
        this.volumeDb = MutableStateFlow2;
        this.volumeDbFlow = new flow.StateFlowWrapper(MutableStateFlow2);
        AsrConfig voiceChat = AsrConfig.CHAT;
        MutableStateFlow MutableStateFlow3 = StateFlowKt.MutableStateFlow(voiceChat);
        this.modeState = MutableStateFlow3;
        this.mode = FlowKt.asStateFlow(MutableStateFlow3);
        this.ownerState = new OwnerState(MutableStateFlow3);
        this.finalFlow = new flow.SharedFlowWrapper(this.partialTranscript);
        this.readonlyState = new flow.StateFlowWrapper(this.state);
        this.errorFlow = new flow.SharedFlowWrapper(this.error);
        // Matches the initial value of modeState, so activeMode and mode agree before any session.
        this.activeMode = voiceChat;
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CooldownTicker(9, null, this));
    }

    /**
     * Returns to IDLE at once without waiting for the SDK. Calling it while IDLE does nothing, so
     * repeated cancels are harmless.
     */
    public final void cancelListening() {
        Object value = this.stateFlow.getValue();
        AsrState asrState = AsrState.IDLE;
        if (value == asrState) {
            return;
        }
        // Incremented before the jobs are cancelled, so any coroutine of the old session that
        // still runs holds an id that no longer matches sessionId.
        this.sessionId++;
        Job startJob = this.startJob;
        if (startJob != null) startJob.cancel(null);
        this.startJob = null;
        Job stopJob = this.stopJob;
        if (stopJob != null) stopJob.cancel(null);
        this.stopJob = null;
        this.continuous = false;
        this.prepared = false;
        this.stopDialogPending = false;
        // State is IDLE before the engine calls below run.
        this.stateFlow.setValue(asrState);
        // For example, a cancel at 10,000 ms sets cooldownUntil to 10,250.
        this.cooldownUntil = System.currentTimeMillis() + 250;
        NuiAsrEngine client = this.nlsClient;
        Logger2.info("[AsrNls] cancelDialog");
        // Engine teardown follows the same steps as the stop branch of stopListening, but ends
        // with cancelDialog instead of stopDialog.
        client.recordStop("cancel");
        client.sessionTimer.cancel();
        client.continuous = false;
        client.nui.cancelDialog();
    }

    /**
     * str only labels the source in the log. The call promotes PREPARING to LISTENING only when
     * prepared and stopDialogPending are both true and otherwise changes nothing, so a repeated
     * report after LISTENING has no effect.
     */
    public final void onSdkSessionActive(String str) {
        AsrState currentState = (AsrState) this.stateFlow.getValue();
        boolean z = this.prepared;
        boolean z2 = this.stopDialogPending;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentState, "state");
        if (currentState == AsrState.PREPARING && z && z2) {
            AsrState asrState = AsrState.LISTENING;
            this.stateFlow.setValue(asrState);
            Logger2.info("[AsrRepo] SDK session active via ".concat(str));
        }
    }

    /**
     * z is the continuous flag and asrConfig the owning configuration. In any state other than
     * IDLE the call is only logged, so a second start during a session is dropped rather than
     * queued.
     */
    public final void startListening(boolean z, AsrConfig asrConfig) {
        if (this.stateFlow.getValue() != AsrState.IDLE) {
            Logger2.info(Strings.concat(this.stateFlow.getValue(), "[AsrRepo] startListening ignored, state="));
            return;
        }
        // The new id is captured before the launch, which ties StartDialogCoroutine to this
        // session.
        this.sessionId++;
        long currentSessionId = this.sessionId;
        Job startJob = this.startJob;
        // The old start job is cancelled here; its field is overwritten by the launch at the end
        // of the method.
        if (startJob != null) {
            startJob.cancel(null);
        }
        Job stopJob = this.stopJob;
        if (stopJob != null) {
            stopJob.cancel(null);
        }
        this.stopJob = null;
        this.continuous = z;
        this.continuousListening = z;
        this.activeMode = asrConfig;
        // With stopDialogPending false, onSdkSessionActive stays inert and a stop during PREPARING
        // cancels the preparation, until stopDialogPending becomes true.
        this.prepared = true;
        this.stopDialogPending = false;
        this.modeState.setValue(asrConfig);
        this.volumeDb.setValue(Float.valueOf(-100.0f));
        // PREPARING is published before the launch, so a stop that arrives before the coroutine
        // makes progress already finds PREPARING.
        this.stateFlow.setValue(AsrState.PREPARING);
        this.startJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartDialogCoroutine(this, currentSessionId, z));
    }

    /**
     * Works in two steps: the state's ordinal picks an AsrStopAction, then that action runs.
     * Ordinals 0 and 3 ignore the request. Ordinal 1 stops the dialog when stopDialogPending is
     * set and otherwise cancels the preparation. Ordinal 2 always stops the dialog.
     */
    public final void stopListening() {
        AsrState currentState = (AsrState) this.stateFlow.getValue();
        boolean hasPendingStopDialog = this.stopDialogPending;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentState, "state");
        AsrStopAction action;
        switch (currentState.ordinal()) {
            case 0:
                action = AsrStopAction.IGNORE;
                break;
            case 1:
                action = hasPendingStopDialog ? AsrStopAction.STOP_DIALOG : AsrStopAction.CANCEL_PREPARATION;
                break;
            case 2:
                action = AsrStopAction.STOP_DIALOG;
                break;
            case 3:
                action = AsrStopAction.IGNORE;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        switch (action.ordinal()) {
            case 0:
                return;
            case 1:
                // The cancel branch does the same bookkeeping as cancelListening, but leaves the
                // engine, stopJob and cooldownUntil untouched.
                this.sessionId++;
                Job startJob = this.startJob;
                if (startJob != null) {
                    startJob.cancel(null);
                }
                this.startJob = null;
                this.continuous = false;
                this.prepared = false;
                this.stopDialogPending = false;
                this.stateFlow.setValue(AsrState.IDLE);
                Logger2.info("[AsrRepo] preparation cancelled before startDialog");
                return;
            case 2:
                // The stop branch keeps the session id and hands it to the follow-up coroutine.
                // From FINISHING a further stopListening is ignored, while cancelListening still
                // returns to IDLE.
                long currentSessionId = this.sessionId;
                this.continuous = false;
                this.stateFlow.setValue(AsrState.FINISHING);
                NuiAsrEngine client = this.nlsClient;
                Logger2.info("[AsrNls] stopDialog (was continuous=" + client.continuous + ")");
                client.recordStop("stop");
                client.sessionTimer.cancel();
                client.continuous = false;
                client.nui.stopDialog();
                // Cancelling the old job before replacing it keeps a single tracked stop coroutine
                // in stopJob.
                Job stopJob = this.stopJob;
                if (stopJob != null) {
                    stopJob.cancel(null);
                }
                this.stopJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoomActionLambda(currentSessionId, this, null, 1));
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
