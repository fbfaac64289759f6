/*
 * Returns the single VipSubscribeOrderRequestSerializer instance from its one method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanionB {
   public final KSerializer serializer() {
      return VipSubscribeOrderRequestSerializer.INSTANCE;
   }
}
