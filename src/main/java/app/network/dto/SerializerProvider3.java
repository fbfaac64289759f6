/*
 * Returns the shared DailyCheckinStatusResponseSerializer singleton typed as a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {
   public final KSerializer serializer() {
      return (KSerializer)DailyCheckinStatusResponseSerializer.INSTANCE;
   }
}
