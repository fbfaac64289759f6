package app.network.dto;

public final class PaymentRefundRequestSerializer implements ra.y {
   public static final PaymentRefundRequestSerializer INSTANCE = new PaymentRefundRequestSerializer();
   private static final pa.g_2 descriptor;

   static {
      // order_no is marked false and refund_reason true. Only refund_reason is written
      // conditionally in serialize.
      ra.v0_2 serialDesc = new ra.v0_2("com.ixtabex.carpet.data.network.dto.PaymentRefundRequest", INSTANCE, 2);
      serialDesc.l("order_no", false);
      serialDesc.l("refund_reason", true);
      descriptor = serialDesc;
   }

   @Override
   public final na.a_2[] childSerializers() {
      na.a_2 stringSerializer = ra.h1_2.a;
      return new na.a_2[]{stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 desc = descriptor;
      qa.a_2 input = decoder.b(desc);
      String refundReason = null;
      // one bit per element that was present in the input
      int seen = 0;
      boolean done = false;
      String orderNo = null;

      while(!done) {
         int index = input.B(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            orderNo = input.w(desc, 0);
            seen |= 1;
            break;
         case 1:
            refundReason = input.w(desc, 1);
            seen |= 2;
            break;
         default:
            throw new na.g_2(index);
         }
      }

      input.a(desc);
      // In this constructor orderNo comes before seen.
      return new PaymentRefundRequest(orderNo, seen, refundReason);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      PaymentRefundRequest value = (PaymentRefundRequest) o;
      m9.j.e(value, "value");
      pa.g_2 desc = descriptor;
      qa.b_2 output = encoder.b(desc);
      String orderNo = value.orderNo;
      String refundReason = value.refundReason;
      ta.t_2 jsonOutput = (ta.t_2)output;
      jsonOutput.z(desc, 0, orderNo);
      // refund_reason is skipped when it equals this literal and jsonOutput.n(desc) is false.
      // Changing the literal changes which requests carry the element.
      if (jsonOutput.n(desc) || !m9.j.a(refundReason, "VIP测试退款")) {
         jsonOutput.z(desc, 1, refundReason);
      }

      output.a(desc);
   }
}
