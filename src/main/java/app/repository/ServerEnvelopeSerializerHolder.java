package app.repository;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ServerEnvelopeSerializer2 instance, which serves as the serializer for
 * ServerEnvelope.
 */
public final class ServerEnvelopeSerializerHolder {
    public final KSerializer serializer() {
        return ServerEnvelopeSerializer2.INSTANCE;
    }
}
