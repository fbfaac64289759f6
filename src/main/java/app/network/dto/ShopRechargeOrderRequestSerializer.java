package app.network.dto;

/**
 * Both pack_id (index 0) and pay_channel (index 1) are marked false in the descriptor. serialize
 * writes both of them every time.
 */
public final class ShopRechargeOrderRequestSerializer implements ra.y {
   public static final ShopRechargeOrderRequestSerializer INSTANCE = new ShopRechargeOrderRequestSerializer();
   private static final pa.g_2 descriptor;

   static {
      ra.v0_2 serialDesc = new ra.v0_2("com.ixtabex.carpet.data.network.dto.ShopRechargeOrderRequest", INSTANCE, 2);
      serialDesc.l("pack_id", false);
      serialDesc.l("pay_channel", false);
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
      String payChannel = null;
      // one bit per element that was present in the input
      int seen = 0;
      boolean done = false;
      String packId = null;

      while(!done) {
         int index = input.B(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            packId = input.w(desc, 0);
            seen |= 1;
            break;
         case 1:
            payChannel = input.w(desc, 1);
            seen |= 2;
            break;
         default:
            throw new na.g_2(index);
         }
      }

      input.a(desc);
      // In this constructor packId comes before seen, unlike in the other payload constructors.
      return new ShopRechargeOrderRequest(packId, seen, payChannel);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      ShopRechargeOrderRequest value = (ShopRechargeOrderRequest) o;
      m9.j.e(value, "value");
      pa.g_2 desc = descriptor;
      qa.b_2 output = encoder.b(desc);
      String packId = value.packId;
      // The cast assumes encoder.b returns a ta.t_2. Any other output type fails here with
      // ClassCastException.
      ta.t_2 jsonOutput = (ta.t_2)output;
      jsonOutput.z(desc, 0, packId);
      jsonOutput.z(desc, 1, value.payChannel);
      output.a(desc);
   }
}
