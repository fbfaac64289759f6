package app.repository;

import a2.Strings;
import app.dialog.CooldownTicker;
import android.content.Context;
import app.room.RoomActionLambda;
import app.speech.NlsClient;
import pc.Logger2;

/**
 * Runs at most one recognition session at a time. startListening acts only from IDLE. sessionId is
 * bumped on start, on cancel and on cancelling preparation, and jobs are launched with the id
 * current at that moment.
 */
public final class AsrRepository {
    public final AsrTokenRepository tokenRepo;
    public final ia.c_2 scope;
    public final ga.n0_2 state;
    public final ga.a1_2 stateFlow;
    public final ga.r0 _partialTranscript;
    public final ga.m0_2 partialTranscript;
    public final ga.r0 _finalTranscript;
    public final ga.m0_2 finalTranscript;
    public final ga.r0 _levelDb;
    public final ga.m0_2 levelDb;
    public final ga.r0 _error;
    public final ga.m0_2 error;
    public final ga.a1_2 volumeDb;
    public final ga.n0_2 volumeDbFlow;
    public final ga.a1_2 modeState;
    public final ga.n0_2 mode;

    public da.q1_2 startJob;
    public da.q1_2 stopJob;

    public volatile boolean continuousListening;
    public volatile boolean prepared;
    public volatile boolean stopDialogPending;
    public volatile AsrConfig activeMode;

    public volatile long cooldownUntil;
    public int restartCount;

    public volatile boolean continuous;
    public volatile long sessionId;

    public final NlsClient nlsClient;
    public final Context context;

    public AsrRepository(Context context, NlsClient nlsClient, AsrTokenRepository tokenRepo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nlsClient, "nlsClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenRepo, "tokenRepo");
        this.context = context;
        this.nlsClient = nlsClient;
        this.tokenRepo = tokenRepo;
        da.r1_2 supervisorJob = da.z_2.c();
        ka.e_2 defaultDispatcher = da.j0_2.a;
        this.scope = da.z_2.b(com.bumptech.glide.d_2.t(supervisorJob, ia.n_2.a.e));
        ga.a1_2 MutableStateFlow = ga.s0_2.c(AsrState.IDLE);
        this.stateFlow = MutableStateFlow;
        this.state = new ga.n0_2(MutableStateFlow);
        fa.BufferOverflow bufferOverflow = fa.BufferOverflow.SUSPEND;
        ga.r0 _partialTranscript = ga.s0_2.b(8, 1);
        this._partialTranscript = _partialTranscript;
        this.partialTranscript = new ga.m0_2(_partialTranscript);
        ga.r0 _finalTranscript = ga.s0_2.b(8, 1);
        this._finalTranscript = _finalTranscript;
        this.finalTranscript = new ga.m0_2(_finalTranscript);
        ga.r0 _levelDb = ga.s0_2.b(4, 1);
        this._levelDb = _levelDb;
        this.levelDb = new ga.m0_2(_levelDb);
        ga.r0 _error = ga.s0_2.b(8, 1);
        this._error = _error;
        this.error = new ga.m0_2(_error);
        // volumeDb starts at -100.0, and startListening resets it to the same value for each new
        // session.
        ga.a1_2 MutableStateFlow2 = ga.s0_2.c(Float.valueOf(-100.0f));
        this.volumeDb = MutableStateFlow2;
        this.volumeDbFlow = new ga.n0_2(MutableStateFlow2);
        AsrConfig voiceChat = AsrConfig.CHAT;
        ga.a1_2 MutableStateFlow3 = ga.s0_2.c(voiceChat);
        this.modeState = MutableStateFlow3;
        this.mode = new ga.n0_2(MutableStateFlow3);
        this.activeMode = voiceChat;
        da.z_2.s(this.scope, null, new CooldownTicker(9, null, this), 3);
    }

    /**
     * Does nothing when already IDLE. Otherwise it clears local state and publishes IDLE first,
     * then stops the client's timer and cancels its dialog.
     */
    public final void cancelListening() {
        Object value = this.stateFlow.getValue();
        AsrState asrState = AsrState.IDLE;
        if (value == asrState) {
            return;
        }
        this.sessionId++;
        da.i1_2 startJob = this.startJob;
        if (startJob != null) startJob.g(null);
        this.startJob = null;
        da.i1_2 stopJob = this.stopJob;
        if (stopJob != null) stopJob.g(null);
        this.stopJob = null;
        this.continuous = false;
        this.prepared = false;
        this.stopDialogPending = false;
        this.stateFlow.k(null, asrState);
        // Cooldown of 250 ms from now; at a clock of 10000 this gives 10250.
        this.cooldownUntil = System.currentTimeMillis() + 250;
        NlsClient client = this.nlsClient;
        Logger2.instance.info("[AsrNls] cancelDialog");
        client.recordStop("cancel");
        client.sessionTimer.cancel();
        client.continuous = false;
        client.nui.cancelDialog();
    }

    /**
     * Moves PREPARING to LISTENING only when prepared and stopDialogPending are both true. Any
     * other state is left unchanged. str is used only for the log line.
     */
    public final void onSdkSessionActive(String str) {
        AsrState currentState = (AsrState) this.stateFlow.getValue();
        boolean z = this.prepared;
        boolean z2 = this.stopDialogPending;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentState, "state");
        if (currentState == AsrState.PREPARING && z && z2) {
            AsrState asrState = AsrState.LISTENING;
            this.stateFlow.k(null, asrState);
            Logger2.instance.info("[AsrRepo] SDK session active via ".concat(str));
        }
    }

    /**
     * Ignored unless IDLE. The new sessionId is captured before the previous jobs are cancelled
     * and is passed to the new start job.
     */
    public final void startListening(boolean z, AsrConfig asrConfig) {
        if (this.stateFlow.getValue() != AsrState.IDLE) {
            Logger2.instance.info(Strings.concat(this.stateFlow.getValue(), "[AsrRepo] startListening ignored, state="));
            return;
        }
        this.sessionId++;
        long currentSessionId = this.sessionId;
        da.i1_2 startJob = this.startJob;
        if (startJob != null) {
            startJob.g(null);
        }
        da.i1_2 stopJob = this.stopJob;
        if (stopJob != null) {
            stopJob.g(null);
        }
        this.stopJob = null;
        // Both flags take z here, but cancel and stop clear only continuous.
        this.continuous = z;
        this.continuousListening = z;
        this.activeMode = asrConfig;
        this.prepared = true;
        this.stopDialogPending = false;
        this.modeState.j(asrConfig);
        this.volumeDb.k(null, Float.valueOf(-100.0f));
        this.stateFlow.k(null, AsrState.PREPARING);
        this.startJob = da.z_2.s(this.scope, null, new StartDialogCoroutine(this, currentSessionId, z, null), 3);
    }

    /**
     * Works in two steps: the current state picks an action, then the action picks the work.
     * Ordinals 0 and 3 are ignored.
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
                // With a stopDialog pending, ordinal 1 stops the dialog; without one it only
                // cancels preparation.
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
                // Bumping sessionId means the id captured by the start job no longer equals the
                // current one.
                this.sessionId++;
                da.i1_2 startJob = this.startJob;
                if (startJob != null) {
                    startJob.g(null);
                }
                this.startJob = null;
                this.continuous = false;
                this.prepared = false;
                this.stopDialogPending = false;
                this.stateFlow.k(null, AsrState.IDLE);
                Logger2.instance.info("[AsrRepo] preparation cancelled before startDialog");
                return;
            case 2:
                // sessionId is not bumped here, so the stop job runs with the same id as the
                // session being stopped. Any earlier stop job is cancelled before the new one is
                // launched.
                long currentSessionId = this.sessionId;
                this.continuous = false;
                this.stateFlow.k(null, AsrState.FINISHING);
                NlsClient client = this.nlsClient;
                Logger2.instance.info("[AsrNls] stopDialog (was continuous=" + client.continuous + ")");
                client.recordStop("stop");
                client.sessionTimer.cancel();
                client.continuous = false;
                client.nui.stopDialog();
                da.i1_2 stopJob = this.stopJob;
                if (stopJob != null) {
                    stopJob.g(null);
                }
                this.stopJob = da.z_2.s(this.scope, null, new RoomActionLambda(currentSessionId, this, null, 1), 3);
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
