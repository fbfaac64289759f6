/*
 * Returns the shared VipSubscribeOrderResponseSerializer singleton typed as a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class VipSubscribeOrderResponseCompanion {
   public final KSerializer serializer() {
      return (KSerializer)VipSubscribeOrderResponseSerializer.INSTANCE;
   }
}
