/*
 * Converts RoomInitFailedPayload to and from a structured format with four string elements,
 * roomUserId, targetUserId, petId and reason, all marked optional. Decoding collects whichever
 * elements the decoder reports, with one seen bit each, and passes the mask and all four values to
 * the payload constructor. Encoding reads the four fields first, then writes each one only when it
 * differs from the empty string or the encoder asks for defaults, so with default settings a
 * payload with all four empty encodes as an empty structure.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomInitFailedPayloadSerializer implements GeneratedSerializer {
   public static final RoomInitFailedPayloadSerializer INSTANCE = new RoomInitFailedPayloadSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // All four addElement calls pass true, so no element is required and an empty object decodes
      // with seen = 0.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomInitFailedPayload", INSTANCE, 4);
      serialDesc.addElement("roomUserId", true);
      serialDesc.addElement("targetUserId", true);
      serialDesc.addElement("petId", true);
      serialDesc.addElement("reason", true);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // One string serializer per element, in index order 0 to 3.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Every value starts null; with seen = 0 the constructor receives four nulls and a zero
      // mask.
      String roomUserId = null;
      String reason = null;
      String petId = null;
      String targetUserId = null;
      // one bit per element that was present in the input
      int seen = 0;
      boolean done = false;

      while(!done) {
         // The order of reported indices need not match field order; -1 ends the loop.
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            roomUserId = input.decodeStringElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            targetUserId = input.decodeStringElement(desc, 1);
            seen |= 2;
            break;
         case 2:
            petId = input.decodeStringElement(desc, 2);
            seen |= 4;
            break;
         case 3:
            reason = input.decodeStringElement(desc, 3);
            seen |= 8;
            break;
         default:
            // Only indices 0 to 3 exist; anything else throws UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // Example: input with only reason gives seen = 8 and nulls for the other three values.
      return new RoomInitFailedPayload(seen, roomUserId, targetUserId, petId, reason);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      RoomInitFailedPayload value = (RoomInitFailedPayload) o;
      Intrinsics.checkNotNullParameter(value, "value");
      // The fields are copied into locals before the structure opens; output order still follows
      // the indices below.
      String reason = value.reason;
      String petId = value.petId;
      String targetUserId = value.targetUserId;
      String roomUserId = value.roomUserId;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Each element is written only when it is not the empty string or defaults are encoded; e.g.
      // a payload with only reason set, under default settings, writes just index 3.
      if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(roomUserId, "")) {
         output.encodeStringElement(desc, 0, roomUserId);
      }

      if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(targetUserId, "")) {
         output.encodeStringElement(desc, 1, targetUserId);
      }

      if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(petId, "")) {
         output.encodeStringElement(desc, 2, petId);
      }

      if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(reason, "")) {
         output.encodeStringElement(desc, 3, reason);
      }

      // Closes the structure after the last conditional write, whether or not anything was
      // written.
      output.endStructure(desc);
   }
}
