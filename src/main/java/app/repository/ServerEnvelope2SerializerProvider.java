/*
 * Hands callers ServerEnvelopeSerializer's INSTANCE as an untyped kotlinx KSerializer.
 */
package app.repository;

public final class ServerEnvelope2SerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return ServerEnvelopeSerializer.INSTANCE;
    }
}
