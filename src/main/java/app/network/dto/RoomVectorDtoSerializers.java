package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomVectorDtoSerializers {
   /**
    * Every call returns the shared ShopRechargeOrderResponseSerializer singleton.
    */
   public final KSerializer serializer() {
      return (KSerializer)ShopRechargeOrderResponseSerializer.INSTANCE;
   }
}
