package app.network.dto;

public final class RoomAiChatAudioControlPayloadSerializer implements ra.y {
   public static final RoomAiChatAudioControlPayloadSerializer INSTANCE = new RoomAiChatAudioControlPayloadSerializer();
   private static final pa.g_2 descriptor;

   @Override
   public final na.a_2[] childSerializers() {
      na.a_2 stringSerializer = ra.h1_2.a;
      // Position i pairs with element index i. Position 2, epoch, is the only entry that is not
      // the string serializer.
      return new na.a_2[]{stringSerializer, stringSerializer, ra.k0_2.a, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 descriptor = this.getDescriptor();
      qa.a_2 composite = decoder.b(descriptor);
      // each decoded element sets its bit in the mask
      int seen = 0;
      boolean reading = true;
      String roomUserId = null;
      String scope = null;
      String visitorUserId = null;
      // Absent elements leave these at null or 0, with their bit clear in seen.
      long epoch = 0L;
      String reason = null;

      while(reading) {
         int index = composite.B(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            roomUserId = composite.w(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            visitorUserId = composite.w(descriptor, 1);
            seen |= 2;
            break;
         case 2:
            epoch = composite.n(descriptor, 2);
            seen |= 4;
            break;
         case 3:
            reason = composite.w(descriptor, 3);
            seen |= 8;
            break;
         case 4:
            scope = composite.w(descriptor, 4);
            seen |= 16;
            break;
         default:
            throw new na.g_2(index);
         }
      }

      composite.a(descriptor);
      // Arguments follow the constructor order, not the element indices: epoch comes before the
      // strings.
      return new RoomAiChatAudioControlPayload(seen, epoch, roomUserId, visitorUserId, reason, scope);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      RoomAiChatAudioControlPayload value = (RoomAiChatAudioControlPayload)o;
      m9.j.e(value, "value");
      pa.g_2 descriptor = this.getDescriptor();
      qa.b_2 composite = encoder.b(descriptor);
      String roomUserId = value.roomUserId;
      String scope = value.scope;
      String reason = value.reason;
      long epoch = value.epoch;
      String visitorUserId = value.visitorUserId;
      ta.t_2 output = (ta.t_2)composite;
      // roomUserId is written unconditionally, matching its false flag in the descriptor.
      output.z(descriptor, 0, roomUserId);
      // optional elements are written only when they differ from their defaults
      if (output.n(descriptor) || !m9.j.a(visitorUserId, "")) {
         output.z(descriptor, 1, visitorUserId);
      }

      if (output.n(descriptor) || epoch != 0L) {
         output.x(descriptor, 2, epoch);
      }

      if (output.n(descriptor) || !m9.j.a(reason, "")) {
         output.z(descriptor, 3, reason);
      }

      // scope defaults to "all", not an empty string, so an empty scope is written.
      if (output.n(descriptor) || !m9.j.a(scope, "all")) {
         output.z(descriptor, 4, scope);
      }

      composite.a(descriptor);
   }

   static {
      ra.v0_2 builder = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomAiChatAudioControlPayload", INSTANCE, 5);
      // Element order here fixes the indices used above. Only roomUserId is flagged false, and it
      // is the one element always written.
      builder.l("roomUserId", false);
      builder.l("visitorUserId", true);
      builder.l("epoch", true);
      builder.l("reason", true);
      builder.l("scope", true);
      descriptor = builder;
   }
}
