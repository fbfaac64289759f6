/*
 * Returns ShopRechargeOrderResponseSerializer.INSTANCE cast to KSerializer, and the provider holds
 * no fields of its own.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ShopRechargeOrderResponseSerializerProvider {
   public final KSerializer serializer() {
      return (KSerializer)ShopRechargeOrderResponseSerializer.INSTANCE;
   }
}
