/*
 * Reads and writes RoomDecorateLockedPayload as a required boolean, locked, at index 0 and an
 * optional string, reason, at index 1. deserialize loops over the elements the decoder reports,
 * records each in a bit mask and gives that mask to the payload constructor. serialize always
 * writes locked, and writes reason only when it is not empty or the encoder wants defaults. The
 * descriptor built in the static block fixes these names, indices and optional flags, and
 * childSerializers lists serializers in the same order.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomDecorateLockedPayloadSerializer implements GeneratedSerializer {
   public static final RoomDecorateLockedPayloadSerializer INSTANCE = new RoomDecorateLockedPayloadSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // each decoded element sets its bit in the mask
      int seen = 0;
      boolean reading = true;
      // locked starts false and reason starts null. These values stay if the element never
      // arrives, and only the mask tells them apart from decoded values.
      boolean locked = false;
      String reason = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index == 0) {
               locked = composite.decodeBooleanElement(descriptor, 0);
               seen |= 1;
            } else {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               reason = composite.decodeStringElement(descriptor, 1);
               seen |= 2;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // Arguments go as reason, mask, locked, which is not element order. Input with just locked
      // gives seen 1.
      return new RoomDecorateLockedPayload(reason, seen, locked);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      RoomDecorateLockedPayload value = (RoomDecorateLockedPayload)o;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      boolean locked = value.locked;
      String reason = value.reason;
      CompositeEncoder output = composite;
      output.encodeBooleanElement(descriptor, 0, locked);
      // Example: an empty reason with shouldEncodeElementDefault false leaves only locked in the
      // output.
      if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(reason, "")) {
         output.encodeStringElement(descriptor, 1, reason);
      }

      composite.endStructure(descriptor);
   }

   static {
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomDecorateLockedPayload", INSTANCE, 2);
      // Only locked is marked required here.
      builder.addElement("locked", false);
      builder.addElement("reason", true);
      descriptor = builder;
   }
}
