/*
 * Returns the shared VipAutoRenewCancelResponseSerializer instance; every call gives back that
 * same object.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerCompanion {
   public final KSerializer serializer() {
      return VipAutoRenewCancelResponseSerializer.INSTANCE;
   }
}
