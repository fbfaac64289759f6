package app.network.dto;

public final class RoomDecorateLockedPayloadSerializer implements ra.y {
   public static final RoomDecorateLockedPayloadSerializer INSTANCE = new RoomDecorateLockedPayloadSerializer();
   private static final pa.g_2 descriptor;

   @Override
   public final na.a_2[] childSerializers() {
      // Position 0 serves the boolean locked and position 1 the string reason, matching the
      // element indices.
      return new na.a_2[]{ra.f_2.a, ra.h1_2.a};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 descriptor = this.getDescriptor();
      qa.a_2 composite = decoder.b(descriptor);
      // each decoded element sets its bit in the mask
      int seen = 0;
      boolean reading = true;
      // When absent, locked stays false and reason stays null, with their bits clear in seen.
      boolean locked = false;
      String reason = null;

      while(reading) {
         int index = composite.B(descriptor);
         if (index != -1) {
            if (index == 0) {
               locked = composite.s(descriptor, 0);
               seen |= 1;
            } else {
               if (index != 1) {
                  throw new na.g_2(index);
               }

               reason = composite.w(descriptor, 1);
               seen |= 2;
            }
         } else {
            reading = false;
         }
      }

      composite.a(descriptor);
      // The constructor takes reason first, then seen, then locked; the arguments are positional.
      return new RoomDecorateLockedPayload(reason, seen, locked);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      RoomDecorateLockedPayload value = (RoomDecorateLockedPayload)o;
      m9.j.e(value, "value");
      pa.g_2 descriptor = this.getDescriptor();
      qa.b_2 composite = encoder.b(descriptor);
      boolean locked = value.locked;
      String reason = value.reason;
      ta.t_2 output = (ta.t_2)composite;
      // locked is always written, even when false. Only reason is skipped, when it equals "" and
      // output.n returns false.
      output.s(descriptor, 0, locked);
      if (output.n(descriptor) || !m9.j.a(reason, "")) {
         output.z(descriptor, 1, reason);
      }

      composite.a(descriptor);
   }

   static {
      ra.v0_2 builder = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomDecorateLockedPayload", INSTANCE, 2);
      builder.l("locked", false);
      builder.l("reason", true);
      descriptor = builder;
   }
}
