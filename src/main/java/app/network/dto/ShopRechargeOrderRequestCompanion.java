/*
 * Returns the single ShopRechargeOrderRequestSerializer instance from its one method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ShopRechargeOrderRequestCompanion {
   public final KSerializer serializer() {
      return ShopRechargeOrderRequestSerializer.INSTANCE;
   }
}
