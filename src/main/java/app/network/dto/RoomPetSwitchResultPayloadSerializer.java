package app.network.dto;

/**
 * All four elements are optional strings. An empty payload decodes with seen = 0, and all four
 * values are written only when non-empty.
 */
public final class RoomPetSwitchResultPayloadSerializer implements ra.y {
   public static final RoomPetSwitchResultPayloadSerializer INSTANCE = new RoomPetSwitchResultPayloadSerializer();
   private static final pa.g_2 descriptor;

   static {
      ra.v0_2 generatedDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomPetSwitchResultPayload", INSTANCE, 4);
      generatedDescriptor.l("roomUserId", true);
      generatedDescriptor.l("targetUserId", true);
      generatedDescriptor.l("petId", true);
      generatedDescriptor.l("reason", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final na.a_2[] childSerializers() {
      ra.h1_2 string = ra.h1_2.a;
      return new na.a_2[]{string, string, string, string};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 descriptor = RoomPetSwitchResultPayloadSerializer.descriptor;
      qa.a_2 composite = decoder.b(descriptor);
      // bit n is set once element n has been read
      int seen = 0;
      boolean reading = true;
      String reason = null;
      String targetUserId = null;
      String roomUserId = null;
      String petId = null;

      while (reading) {
         int index = composite.B(descriptor);
         // The nested ifs map indices 0..3 to one field each. -1 ends reading, and any other index
         // throws na.g_2.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new na.g_2(index);
                     }

                     reason = composite.w(descriptor, 3);
                     // The bits are roomUserId 1, targetUserId 2, petId 4 and reason 8. A payload
                     // with only petId and reason yields seen = 12.
                     seen |= 8;
                  } else {
                     petId = composite.w(descriptor, 2);
                     seen |= 4;
                  }
               } else {
                  targetUserId = composite.w(descriptor, 1);
                  seen |= 2;
               }
            } else {
               roomUserId = composite.w(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.a(descriptor);
      // The arguments follow element order (roomUserId, targetUserId, petId, reason), not the
      // order the locals were declared in.
      return new RoomPetSwitchResultPayload(seen, roomUserId, targetUserId, petId, reason);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object value) {
      RoomPetSwitchResultPayload payload = (RoomPetSwitchResultPayload)value;
      String reason = payload.reason;
      String petId = payload.petId;
      String targetUserId = payload.targetUserId;
      String roomUserId = payload.roomUserId;
      pa.g_2 descriptor = RoomPetSwitchResultPayloadSerializer.descriptor;
      qa.b_2 composite = encoder.b(descriptor);
      // elements are written only when they differ from "", unless defaults are encoded
      if (composite.n(descriptor) || !m9.j.a(roomUserId, "")) {
         ((ta.t_2) composite).z(descriptor, 0, roomUserId);
      }
      if (composite.n(descriptor) || !m9.j.a(targetUserId, "")) {
         ((ta.t_2) composite).z(descriptor, 1, targetUserId);
      }
      if (composite.n(descriptor) || !m9.j.a(petId, "")) {
         ((ta.t_2) composite).z(descriptor, 2, petId);
      }
      if (composite.n(descriptor) || !m9.j.a(reason, "")) {
         ((ta.t_2) composite).z(descriptor, 3, reason);
      }
      composite.a(descriptor);
   }
}
