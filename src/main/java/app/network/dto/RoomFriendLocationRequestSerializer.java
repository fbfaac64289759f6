/*
 * Converts RoomFriendLocationRequest to and from a structured format with two required double
 * elements, latitude and longitude. The decode loop takes element indices from the decoder, reads
 * each coordinate with decodeDoubleElement and records it in the seen mask, which goes with both
 * values to the request constructor. Encoding writes both coordinates every time in index order,
 * with no default check.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RoomFriendLocationRequestSerializer implements GeneratedSerializer {
   public static final RoomFriendLocationRequestSerializer INSTANCE = new RoomFriendLocationRequestSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Both elements are marked non-optional, so serialize has no default to compare against and
      // never skips one.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFriendLocationRequest", INSTANCE, 2);
      serialDesc.addElement("latitude", false);
      serialDesc.addElement("longitude", false);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer doubleSerializer = DoubleSerializer.INSTANCE;
      // The same double serializer serves both elements, in index order.
      return new KSerializer[]{doubleSerializer, doubleSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Coordinates start at 0.0, so an element that never arrives passes 0.0 with its bit clear;
      // only the mask tells absence from a real 0.0.
      double longitude = 0.0;
      boolean done = false;
      // one bit per element that was present in the input
      int seen = 0;
      double latitude = 0.0;

      while(!done) {
         // The decoder decides element order; -1 ends the loop.
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            latitude = input.decodeDoubleElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            longitude = input.decodeDoubleElement(desc, 1);
            seen |= 2;
            break;
         default:
            // Any index other than 0 or 1 throws UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // Example: input with only latitude 12.5 gives seen = 1 and longitude 0.0.
      return new RoomFriendLocationRequest(seen, latitude, longitude);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      RoomFriendLocationRequest value = (RoomFriendLocationRequest) o;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      double latitude = value.latitude;
      CompositeEncoder jsonOutput = output;
      // Latitude goes out at index 0, then longitude at index 1, both unconditionally.
      jsonOutput.encodeDoubleElement(desc, 0, latitude);
      jsonOutput.encodeDoubleElement(desc, 1, value.longitude);
      output.endStructure(desc);
   }
}
