/*
 * serializer() returns AdoptionStatusResponseSerializer.INSTANCE, the same field that
 * AdoptionSerializer.INSTANCE is assigned from.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class AdoptionStatusResponseSerializerProvider {
   public final KSerializer serializer() {
      return AdoptionStatusResponseSerializer.INSTANCE;
   }
}
