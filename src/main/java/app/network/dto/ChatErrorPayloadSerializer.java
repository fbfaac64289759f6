package app.network.dto;

public final class ChatErrorPayloadSerializer implements ra.y {
   public static final ChatErrorPayloadSerializer INSTANCE = new ChatErrorPayloadSerializer();
   private static final pa.g_2 descriptor;

   static {
      // code and msg are marked false and msg_key true, so only msg_key may be left out on output.
      ra.v0_2 serialDesc = new ra.v0_2("com.ixtabex.carpet.data.network.dto.ChatErrorPayload", INSTANCE, 3);
      serialDesc.l("code", false);
      serialDesc.l("msg", false);
      serialDesc.l("msg_key", true);
      descriptor = serialDesc;
   }

   @Override
   public final na.a_2[] childSerializers() {
      na.a_2 stringSerializer = ra.h1_2.a;
      return new na.a_2[]{ra.e0_2.a, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 desc = descriptor;
      qa.a_2 input = decoder.b(desc);
      String msgKey = null;
      // one bit per element that was present in the input
      int seen = 0;
      // code is a primitive starting at 0, so an absent code reaches the constructor as 0 with bit
      // 1 clear.
      int code = 0;
      boolean done = false;
      String msg = null;

      while(!done) {
         int index = input.B(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            code = input.d(desc, 0);
            seen |= 1;
            break;
         case 1:
            msg = input.w(desc, 1);
            seen |= 2;
            break;
         case 2:
            msgKey = input.w(desc, 2);
            seen |= 4;
            break;
         default:
            throw new na.g_2(index);
         }
      }

      input.a(desc);
      return new ChatErrorPayload(seen, code, msg, msgKey);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      ChatErrorPayload value = (ChatErrorPayload) o;
      m9.j.e(value, "value");
      pa.g_2 desc = descriptor;
      qa.b_2 output = encoder.b(desc);
      int code = value.code;
      String msgKey = value.msgKey;
      ta.t_2 jsonOutput = (ta.t_2)output;
      // Unlike the string writes, this call takes the index first and the descriptor last.
      jsonOutput.w(0, code, desc);
      jsonOutput.z(desc, 1, value.msg);
      // msg_key is skipped when it equals "" and jsonOutput.n(desc) is false.
      if (jsonOutput.n(desc) || !m9.j.a(msgKey, "")) {
         jsonOutput.z(desc, 2, msgKey);
      }

      output.a(desc);
   }
}
