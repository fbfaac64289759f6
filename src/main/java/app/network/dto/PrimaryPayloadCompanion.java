/*
 * Returns the shared ChatHistoryItemSerializer instance from its serializer method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class PrimaryPayloadCompanion {
   public final KSerializer serializer() {
      return ChatHistoryItemSerializer.INSTANCE;
   }
}
