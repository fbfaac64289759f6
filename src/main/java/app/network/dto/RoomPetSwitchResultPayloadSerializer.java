/*
 * Converts RoomPetSwitchResultPayload to and from a kotlinx.serialization structure of four string
 * elements: roomUserId, targetUserId, petId and reason, all flagged optional. getDescriptor,
 * deserialize and serialize share one static descriptor whose element order fixes indices 0 to 3.
 * Decoding takes elements in the order the input presents them and keeps the last value read for
 * each. It records presence bits that are passed to the payload constructor along with the values.
 * Encoding leaves out any field equal to the empty string unless the format requests defaults.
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

public final class RoomPetSwitchResultPayloadSerializer implements GeneratedSerializer {
   public static final RoomPetSwitchResultPayloadSerializer INSTANCE = new RoomPetSwitchResultPayloadSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomPetSwitchResultPayload", INSTANCE, 4);
      // Every element passes true, so the descriptor reports none of the four as required.
      generatedDescriptor.addElement("roomUserId", true);
      generatedDescriptor.addElement("targetUserId", true);
      generatedDescriptor.addElement("petId", true);
      generatedDescriptor.addElement("reason", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      // One StringSerializer instance covers all four indices.
      return new KSerializer[]{string, string, string, string};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RoomPetSwitchResultPayloadSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // bit n is set once element n has been read
      int seen = 0;
      boolean reading = true;
      String reason = null;
      String targetUserId = null;
      String roomUserId = null;
      String petId = null;

      while (reading) {
         // -1 stops the loop; the nested checks route indices 0 to 3 to their fields and throw
         // UnknownFieldException for any other index.
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     reason = composite.decodeStringElement(descriptor, 3);
                     // Each element sets bit 1 << index: reason (index 3) sets 8, so reading
                     // roomUserId and reason gives seen = 1 | 8 = 9.
                     seen |= 8;
                  } else {
                     petId = composite.decodeStringElement(descriptor, 2);
                     seen |= 4;
                  }
               } else {
                  targetUserId = composite.decodeStringElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               roomUserId = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // Arguments follow a different order from the locals declared above: seen comes first, then
      // the fields in element order 0 to 3.
      return new RoomPetSwitchResultPayload(seen, roomUserId, targetUserId, petId, reason);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RoomPetSwitchResultPayload payload = (RoomPetSwitchResultPayload)value;
      String reason = payload.reason;
      String petId = payload.petId;
      String targetUserId = payload.targetUserId;
      String roomUserId = payload.roomUserId;
      SerialDescriptor descriptor = RoomPetSwitchResultPayloadSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // elements are written only when they differ from "", unless defaults are encoded
      if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(roomUserId, "")) {
         composite.encodeStringElement(descriptor, 0, roomUserId);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(targetUserId, "")) {
         composite.encodeStringElement(descriptor, 1, targetUserId);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(petId, "")) {
         composite.encodeStringElement(descriptor, 2, petId);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(reason, "")) {
         composite.encodeStringElement(descriptor, 3, reason);
      }
      composite.endStructure(descriptor);
   }
}
