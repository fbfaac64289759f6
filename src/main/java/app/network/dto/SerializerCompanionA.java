/*
 * Returns the single DressEquippedResponseSerializer instance from its one method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanionA {
   public final KSerializer serializer() {
      return DressEquippedResponseSerializer.INSTANCE;
   }
}
