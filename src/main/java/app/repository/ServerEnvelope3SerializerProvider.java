/*
 * Returns AsrTokenServerEnvelopeSerializer's INSTANCE as a raw KSerializer; the provider keeps no
 * state.
 */
package app.repository;

import kotlinx.serialization.KSerializer;

public final class ServerEnvelope3SerializerProvider {
    public final KSerializer serializer() {
        return AsrTokenServerEnvelopeSerializer.INSTANCE;
    }
}
