package app.network.dto;

public final class ShopRechargeOrderRequestCompanion {
   public final na.a_2 serializer() {
      // Hands ShopRechargeOrderRequest's companion the single shared serializer instance.
      return ShopRechargeOrderRequestSerializer.INSTANCE;
   }
}
