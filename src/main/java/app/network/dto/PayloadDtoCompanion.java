/*
 * Hands out RefreshTokenResponseSerializer's single shared INSTANCE on every serializer() call.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class PayloadDtoCompanion {
   public final KSerializer serializer() {
      return RefreshTokenResponseSerializer.INSTANCE;
   }
}
