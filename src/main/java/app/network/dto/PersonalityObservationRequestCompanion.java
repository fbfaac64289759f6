package app.network.dto;

public final class PersonalityObservationRequestCompanion {
   /**
    * Returns the shared PersonalityObservationRequestSerializer instance; every call yields that
    * same object.
    */
   public final na.a_2 serializer() {
      return PersonalityObservationRequestSerializer.INSTANCE;
   }
}
