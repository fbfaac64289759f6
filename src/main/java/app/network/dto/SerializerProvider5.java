/*
 * Returns the shared RoomFurnitureCatalogSyncResponseSerializer singleton typed as a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider5 {
   public final KSerializer serializer() {
      return (KSerializer)RoomFurnitureCatalogSyncResponseSerializer.INSTANCE;
   }
}
