package app.network.dto;

public final class PetDtoCompanion {
   /**
    * Returns UserInfoResponseSerializer.INSTANCE; no serializer is constructed per call.
    */
   public final na.a_2 serializer() {
      return UserInfoResponseSerializer.INSTANCE;
   }
}
