/*
 * Converts ShopRechargeOrderRequest to and from a structured format with two required string
 * elements, pack_id and pay_channel. Decoding loops over the indices the decoder reports, stores
 * each string and sets its seen bit, then calls the request constructor with packId, the mask and
 * payChannel in that order. Encoding always writes both elements in index order and never skips
 * either.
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

public final class ShopRechargeOrderRequestSerializer implements GeneratedSerializer {
   public static final ShopRechargeOrderRequestSerializer INSTANCE = new ShopRechargeOrderRequestSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Index 0 is pack_id and index 1 is pay_channel; both are marked non-optional.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ShopRechargeOrderRequest", INSTANCE, 2);
      serialDesc.addElement("pack_id", false);
      serialDesc.addElement("pay_channel", false);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // One string serializer per element, in index order.
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Both strings start null and stay null when absent, with the matching bit left clear.
      String payChannel = null;
      // one bit per element that was present in the input
      int seen = 0;
      boolean done = false;
      String packId = null;

      while(!done) {
         // -1 ends the loop; the decoder may report the elements in either order.
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            packId = input.decodeStringElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            payChannel = input.decodeStringElement(desc, 1);
            seen |= 2;
            break;
         default:
            // Indices past 1 throw UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // The mask is the middle argument; e.g. input with only pack_id passes seen = 1 and
      // payChannel null.
      return new ShopRechargeOrderRequest(packId, seen, payChannel);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      ShopRechargeOrderRequest value = (ShopRechargeOrderRequest) o;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      String packId = value.packId;
      CompositeEncoder jsonOutput = output;
      // No default check here: both values go out as stored.
      jsonOutput.encodeStringElement(desc, 0, packId);
      jsonOutput.encodeStringElement(desc, 1, value.payChannel);
      output.endStructure(desc);
   }
}
