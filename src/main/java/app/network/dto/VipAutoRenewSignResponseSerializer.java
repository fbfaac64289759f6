package app.network.dto;

public final class VipAutoRenewSignResponseSerializer implements ra.y {
   public static final VipAutoRenewSignResponseSerializer INSTANCE = new VipAutoRenewSignResponseSerializer();
   private static final pa.g_2 descriptor;

   static {
      // All six elements are marked true. Only expire_at (index 5) goes through
      // com.bumptech.glide.d_2.l in childSerializers and is decoded with input.C instead of
      // input.w.
      ra.v0_2 serialDesc = new ra.v0_2("com.ixtabex.carpet.data.network.dto.VipAutoRenewSignResponse", INSTANCE, 6);
      serialDesc.l("sign_id", true);
      serialDesc.l("sign_code", true);
      serialDesc.l("sign_number", true);
      serialDesc.l("sign_url", true);
      serialDesc.l("status", true);
      serialDesc.l("expire_at", true);
      descriptor = serialDesc;
   }

   @Override
   public final na.a_2[] childSerializers() {
      ra.h1_2 stringSerializer = ra.h1_2.a;
      return new na.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, com.bumptech.glide.d_2.l(stringSerializer)};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 desc = descriptor;
      qa.a_2 input = decoder.b(desc);
      // one bit per element that was present in the input
      int seen = 0;
      // All six start as null, so an absent element reaches the constructor as null with its bit
      // clear. For example, seen 17 means only sign_id and status were read.
      String signId = null;
      String signCode = null;
      String signNumber = null;
      String signUrl = null;
      String status = null;
      String expireAt = null;
      boolean done = false;

      while(!done) {
         int index = input.B(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            signId = input.w(desc, 0);
            seen |= 1;
            break;
         case 1:
            signCode = input.w(desc, 1);
            seen |= 2;
            break;
         case 2:
            signNumber = input.w(desc, 2);
            seen |= 4;
            break;
         case 3:
            signUrl = input.w(desc, 3);
            seen |= 8;
            break;
         case 4:
            status = input.w(desc, 4);
            seen |= 16;
            break;
         case 5:
            // The current expireAt is passed as the last argument. The cast to String keeps a null
            // result as null.
            expireAt = (String)input.C(desc, 5, ra.h1_2.a, expireAt);
            seen |= 32;
            break;
         default:
            throw new na.g_2(index);
         }
      }

      input.a(desc);
      return new VipAutoRenewSignResponse(seen, signId, signCode, signNumber, signUrl, status, expireAt);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      VipAutoRenewSignResponse value = (VipAutoRenewSignResponse) o;
      m9.j.e(value, "value");
      String expireAt = value.expireAt;
      String status = value.status;
      String signUrl = value.signUrl;
      String signNumber = value.signNumber;
      String signCode = value.signCode;
      String signId = value.signId;
      pa.g_2 desc = descriptor;
      qa.b_2 output = encoder.b(desc);
      // Indices 0 to 3 are each skipped when equal to "" unless output.n(desc) is true. The checks
      // are independent of one another.
      if (output.n(desc) || !m9.j.a(signId, "")) {
         ((ta.t_2)output).z(desc, 0, signId);
      }

      if (output.n(desc) || !m9.j.a(signCode, "")) {
         ((ta.t_2)output).z(desc, 1, signCode);
      }

      if (output.n(desc) || !m9.j.a(signNumber, "")) {
         ((ta.t_2)output).z(desc, 2, signNumber);
      }

      if (output.n(desc) || !m9.j.a(signUrl, "")) {
         ((ta.t_2)output).z(desc, 3, signUrl);
      }

      // status is compared with "pending", not "", so a status of "pending" is left out unless
      // output.n(desc) is true.
      if (output.n(desc) || !m9.j.a(status, "pending")) {
         ((ta.t_2)output).z(desc, 4, status);
      }

      // expire_at is written only when it is non-null or output.n(desc) is true. It is written
      // through output.d with the string serializer rather than through z.
      if (output.n(desc) || expireAt != null) {
         output.d(desc, 5, ra.h1_2.a, expireAt);
      }

      output.a(desc);
   }
}
