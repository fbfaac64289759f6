package app.network.dto;

public final class RoomFriendLocationRequestSerializer implements ra.y {
   public static final RoomFriendLocationRequestSerializer INSTANCE = new RoomFriendLocationRequestSerializer();
   private static final pa.g_2 descriptor;

   static {
      // Both coordinates are marked false and are always written, with no default value that gets
      // skipped.
      ra.v0_2 serialDesc = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomFriendLocationRequest", INSTANCE, 2);
      serialDesc.l("latitude", false);
      serialDesc.l("longitude", false);
      descriptor = serialDesc;
   }

   @Override
   public final na.a_2[] childSerializers() {
      na.a_2 doubleSerializer = ra.q.a;
      return new na.a_2[]{doubleSerializer, doubleSerializer};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 desc = descriptor;
      qa.a_2 input = decoder.b(desc);
      // Both doubles start at 0.0, so an absent coordinate reaches the constructor as 0.0. Only
      // its bit in seen shows that it was never read.
      double longitude = 0.0;
      boolean done = false;
      // one bit per element that was present in the input
      int seen = 0;
      double latitude = 0.0;

      while(!done) {
         int index = input.B(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            latitude = input.f(desc, 0);
            seen |= 1;
            break;
         case 1:
            longitude = input.f(desc, 1);
            seen |= 2;
            break;
         default:
            throw new na.g_2(index);
         }
      }

      input.a(desc);
      return new RoomFriendLocationRequest(seen, latitude, longitude);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      RoomFriendLocationRequest value = (RoomFriendLocationRequest) o;
      m9.j.e(value, "value");
      pa.g_2 desc = descriptor;
      qa.b_2 output = encoder.b(desc);
      double latitude = value.latitude;
      // The cast assumes encoder.b returns a ta.t_2. Any other output type fails here with
      // ClassCastException.
      ta.t_2 jsonOutput = (ta.t_2)output;
      jsonOutput.t(desc, 0, latitude);
      jsonOutput.t(desc, 1, value.longitude);
      output.a(desc);
   }
}
