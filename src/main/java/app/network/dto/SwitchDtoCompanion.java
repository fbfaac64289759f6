package app.network.dto;

public final class SwitchDtoCompanion {
   /**
    * Returns ChatWsEnvelopeSerializer.INSTANCE; no serializer is constructed per call.
    */
   public final na.a_2 serializer() {
      return ChatWsEnvelopeSerializer.INSTANCE;
   }
}
