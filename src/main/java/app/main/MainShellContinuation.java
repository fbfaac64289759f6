/*
 * Holds suspended state for FeedbackViewModel.submitFeedback: invokeSuspend stores the resumed
 * result, sets the sign bit of resultFlags, and re-enters submitFeedback with this object.
 */
package app.main;

public final class MainShellContinuation extends d9.c_2 {
    public int state;
    public Object result;
    public int resultFlags;
    public final FeedbackViewModel owner;

    public MainShellContinuation(FeedbackViewModel feedbackViewModel, d9.c_2 continuation) {
        super(continuation);
        this.owner = feedbackViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.submitFeedback(null, this);
    }
}
