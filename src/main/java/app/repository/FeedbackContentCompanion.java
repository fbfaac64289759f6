/*
 * Returns the single shared FeedbackContentSerializer instance for FeedbackContent.
 */
package app.repository;

public final class FeedbackContentCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return FeedbackContentSerializer.INSTANCE;
    }
}
