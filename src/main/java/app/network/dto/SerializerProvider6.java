/*
 * Returns the shared RoomVectorDtoSerializer singleton typed as a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider6 {
   public final KSerializer serializer() {
      return (KSerializer)RoomVectorDtoSerializer.INSTANCE;
   }
}
