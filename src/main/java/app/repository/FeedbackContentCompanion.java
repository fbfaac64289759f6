package app.repository;

public final class FeedbackContentCompanion {
    /**
     * Always returns the one shared FeedbackContentSerializer instance.
     */
    public final na.KSerializer serializer() {
        return FeedbackContentSerializer.INSTANCE;
    }
}
