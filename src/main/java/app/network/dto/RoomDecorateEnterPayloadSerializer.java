/*
 * Serializes RoomDecorateEnterPayload as an object with a single required roomUserId string. The
 * descriptor is created once in the static block along with the singleton and drives both
 * directions. deserialize reads elements until the decoder reports the end, then passes a one-bit
 * seen mask to the payload constructor, and serialize writes the one field every time.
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

public final class RoomDecorateEnterPayloadSerializer implements GeneratedSerializer {
   public static final RoomDecorateEnterPayloadSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RoomDecorateEnterPayloadSerializer serializer = new RoomDecorateEnterPayloadSerializer();
      INSTANCE = serializer;
      // The count 1 matches the single addElement call, and false marks roomUserId as required.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomDecorateEnterPayload", serializer, 1);
      serialDescriptor.addElement("roomUserId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      int seen = 0;
      boolean reading = true;
      String roomUserId = null;

      while(reading) {
         // -1 signals the end of the object, and index 0 is the only valid element.
         int index = composite.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               // Any other index throws instead of being ignored.
               throw new UnknownFieldException(index);
            }

            roomUserId = composite.decodeStringElement(serialDescriptor, 0);
            // seen ends as 1 when roomUserId was read and as 0 when the input omitted it. The
            // payload constructor receives that mask together with a possibly null id.
            seen |= 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(serialDescriptor);
      return new RoomDecorateEnterPayload(seen, roomUserId);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      RoomDecorateEnterPayload payload = (RoomDecorateEnterPayload)value;
      Intrinsics.checkNotNullParameter(payload, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      String roomUserId = payload.roomUserId;
      // The element is not optional, so it is written without any default check.
      composite.encodeStringElement(serialDescriptor, 0, roomUserId);
      composite.endStructure(serialDescriptor);
   }
}
