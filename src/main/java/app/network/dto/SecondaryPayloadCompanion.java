/*
 * Returns the shared VipOrderResponseSerializer instance through its serializer method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SecondaryPayloadCompanion {
   public final KSerializer serializer() {
      return VipOrderResponseSerializer.INSTANCE;
   }
}
