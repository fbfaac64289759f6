package app.speech;

/**
 * Restart bookkeeping of NuiAsrEngine, guarded by synchronizing on the instance: the recognition
 * generation, whether a restart is posted, whether a started dialog still waits for
 * EVENT_ASR_STARTED, and the time of the last dialog_ex (Long.MIN_VALUE when none).
 */
public final class RestartState {
    public long generation;
    public boolean scheduled;
    public boolean awaitingStarted;
    public long lastDialogEx;
}
