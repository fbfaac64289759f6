package app.repository;

/** What stopListening does for the current state: nothing, cancel the preparation, or stop the dialog. */
public enum AsrStopAction {
    IGNORE,
    CANCEL_PREPARATION,
    STOP_DIALOG
}
