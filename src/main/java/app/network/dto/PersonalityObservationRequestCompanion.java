/*
 * Hands out the shared PersonalityObservationRequestSerializer instance for this request type.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class PersonalityObservationRequestCompanion {
   public final KSerializer serializer() {
      return PersonalityObservationRequestSerializer.INSTANCE;
   }
}
