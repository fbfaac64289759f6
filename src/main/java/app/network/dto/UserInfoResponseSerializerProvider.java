/*
 * Returns UserInfoResponseSerializer.INSTANCE from serializer(), and the provider has no fields.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class UserInfoResponseSerializerProvider {
   public final KSerializer serializer() {
      return UserInfoResponseSerializer.INSTANCE;
   }
}
