/*
 * Returns ChatWsEnvelopeSerializer.INSTANCE from serializer(), and the provider keeps no state or
 * set-up.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ChatWsEnvelopeSerializerProvider {
   public final KSerializer serializer() {
      return ChatWsEnvelopeSerializer.INSTANCE;
   }
}
