package app.main;

/** Result of a feedback submission, for the settings screen's toast. */
public enum FeedbackEvent {
    FEEDBACK_SUBMIT_SUCCESS,
    FEEDBACK_SUBMIT_FAILED
}
