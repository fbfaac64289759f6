package app.network.dto;

public final class PayloadDtoCompanion {
   /**
    * Returns RefreshTokenResponseSerializer.INSTANCE; no serializer is constructed per call.
    */
   public final na.a_2 serializer() {
      return RefreshTokenResponseSerializer.INSTANCE;
   }
}
