package app.network.dto;

/**
 * Reads and writes RoomInitFailedPayload as four string elements: roomUserId, targetUserId, petId
 * and reason at indices 0 to 3. The descriptor, childSerializers and the switch must keep that
 * same order.
 */
public final class RoomInitFailedPayloadSerializer implements ra.y {
   public static final RoomInitFailedPayloadSerializer INSTANCE = new RoomInitFailedPayloadSerializer();
   private static final pa.g_2 descriptor;

   static {
      ra.v0_2 serialDesc = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomInitFailedPayload", INSTANCE, 4);
      serialDesc.l("roomUserId", true);
      serialDesc.l("targetUserId", true);
      serialDesc.l("petId", true);
      serialDesc.l("reason", true);
      descriptor = serialDesc;
   }

   @Override
   public final na.a_2[] childSerializers() {
      na.a_2 stringSerializer = ra.h1_2.a;
      return new na.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 desc = descriptor;
      qa.a_2 input = decoder.b(desc);
      String roomUserId = null;
      String reason = null;
      String petId = null;
      String targetUserId = null;
      // one bit per element that was present in the input
      int seen = 0;
      boolean done = false;

      while(!done) {
         int index = input.B(desc);
         // Each index sets its own bit, so index 2 (petId) sets 4. A full payload gives seen 15.
         // Any index outside 0 to 3 ends in na.g_2.
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            roomUserId = input.w(desc, 0);
            seen |= 1;
            break;
         case 1:
            targetUserId = input.w(desc, 1);
            seen |= 2;
            break;
         case 2:
            petId = input.w(desc, 2);
            seen |= 4;
            break;
         case 3:
            reason = input.w(desc, 3);
            seen |= 8;
            break;
         default:
            throw new na.g_2(index);
         }
      }

      input.a(desc);
      // An absent element reaches the constructor as null, and only the matching clear bit in seen
      // tells it apart from a present one.
      return new RoomInitFailedPayload(seen, roomUserId, targetUserId, petId, reason);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      RoomInitFailedPayload value = (RoomInitFailedPayload) o;
      m9.j.e(value, "value");
      String reason = value.reason;
      String petId = value.petId;
      String targetUserId = value.targetUserId;
      String roomUserId = value.roomUserId;
      pa.g_2 desc = descriptor;
      qa.b_2 output = encoder.b(desc);
      // Each element is skipped when it equals "" and output.n(desc) is false. The four checks are
      // independent, so any subset of the elements may be left out.
      if (output.n(desc) || !m9.j.a(roomUserId, "")) {
         ((ta.t_2)output).z(desc, 0, roomUserId);
      }

      if (output.n(desc) || !m9.j.a(targetUserId, "")) {
         ((ta.t_2)output).z(desc, 1, targetUserId);
      }

      if (output.n(desc) || !m9.j.a(petId, "")) {
         ((ta.t_2)output).z(desc, 2, petId);
      }

      if (output.n(desc) || !m9.j.a(reason, "")) {
         ((ta.t_2)output).z(desc, 3, reason);
      }

      output.a(desc);
   }
}
