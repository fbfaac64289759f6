package app.network.dto;

public final class SerializerCompanionB {
   /**
    * Hands its holder VipSubscribeOrderRequestSerializer's single shared instance.
    */
   public final na.a_2 serializer() {
      return VipSubscribeOrderRequestSerializer.INSTANCE;
   }
}
