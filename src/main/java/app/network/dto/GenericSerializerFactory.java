/*
 * Wraps the given element serializer in a new CommonResponseSerializer on each call; a null
 * argument is rejected by checkNotNullParameter.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class GenericSerializerFactory {
   public final <T> KSerializer serializer(KSerializer typeSerial0) {
      Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
      return new CommonResponseSerializer(typeSerial0);
   }
}
