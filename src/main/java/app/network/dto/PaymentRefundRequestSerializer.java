/*
 * Converts PaymentRefundRequest to and from a structured format using a two-element descriptor:
 * order_no, which is required, and refund_reason, which is optional. Decoding loops over the
 * element indices the decoder reports, stores each value and sets its bit in seen, then passes the
 * order number, mask and reason to the request constructor in that argument order. Encoding always
 * writes order_no, and writes refund_reason only when it differs from a fixed default literal or
 * the encoder asks for defaults.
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

public final class PaymentRefundRequestSerializer implements GeneratedSerializer {
   public static final PaymentRefundRequestSerializer INSTANCE = new PaymentRefundRequestSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Index 0 is order_no and index 1 is refund_reason; deserialize and serialize rely on these
      // positions.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.PaymentRefundRequest", INSTANCE, 2);
      serialDesc.addElement("order_no", false);
      serialDesc.addElement("refund_reason", true);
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
      // refundReason stays null when the element is absent, and bit 1 of seen is then left clear.
      String refundReason = null;
      // one bit per element that was present in the input
      int seen = 0;
      boolean done = false;
      String orderNo = null;

      while(!done) {
         // -1 ends the loop; the decoder may report the two elements in either order.
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            orderNo = input.decodeStringElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            refundReason = input.decodeStringElement(desc, 1);
            seen |= 2;
            break;
         default:
            // Indices other than 0 and 1 throw UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // This constructor takes the mask as its second argument, between orderNo and refundReason;
      // e.g. input with only order_no passes seen = 1 and a null reason.
      return new PaymentRefundRequest(orderNo, seen, refundReason);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      PaymentRefundRequest value = (PaymentRefundRequest) o;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      String orderNo = value.orderNo;
      String refundReason = value.refundReason;
      CompositeEncoder jsonOutput = output;
      jsonOutput.encodeStringElement(desc, 0, orderNo);
      // refund_reason is omitted only when it equals the fixed literal and defaults are not
      // encoded; any other reason, including an empty one, is written.
      if (jsonOutput.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(refundReason, "VIP测试退款")) {
         jsonOutput.encodeStringElement(desc, 1, refundReason);
      }

      output.endStructure(desc);
   }
}
