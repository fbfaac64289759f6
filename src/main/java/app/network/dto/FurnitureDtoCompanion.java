package app.network.dto;

public final class FurnitureDtoCompanion {
   /**
    * Returns AdoptionStatusResponseSerializer.INSTANCE; no serializer is constructed per call.
    */
   public final na.a_2 serializer() {
      return AdoptionStatusResponseSerializer.INSTANCE;
   }
}
