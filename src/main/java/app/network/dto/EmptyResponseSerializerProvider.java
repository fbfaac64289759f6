/*
 * Returns EmptyResponseSerializer.INSTANCE cast to KSerializer, and the provider holds no state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class EmptyResponseSerializerProvider {
   public final KSerializer serializer() {
      return (KSerializer)EmptyResponseSerializer.INSTANCE;
   }
}
