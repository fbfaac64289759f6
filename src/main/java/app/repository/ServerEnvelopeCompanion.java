package app.repository;

public final class ServerEnvelopeCompanion {
    /**
     * Always returns the same ServerEnvelopeSerializer instance, exposed as
     * ServerEnvelope2.Companion.
     */
    public final na.KSerializer serializer() {
        return ServerEnvelopeSerializer.INSTANCE;
    }
}
