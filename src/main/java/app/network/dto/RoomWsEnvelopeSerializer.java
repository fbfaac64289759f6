package app.network.dto;

public final class RoomWsEnvelopeSerializer implements ra.y {
   public static final RoomWsEnvelopeSerializer INSTANCE = new RoomWsEnvelopeSerializer();
   private static final pa.g_2 descriptor;

   @Override
   public final na.a_2[] childSerializers() {
      // The data serializer is wrapped, unlike the event entry; position 1 pairs with element 1.
      na.a_2 dataSerializer = com.bumptech.glide.d_2.l(sa.o_2.a);
      return new na.a_2[]{ra.h1_2.a, dataSerializer};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 descriptor = this.getDescriptor();
      qa.a_2 composite = decoder.b(descriptor);
      // each decoded element sets its bit in the mask
      int seen = 0;
      boolean reading = true;
      String event = null;
      // data stays null when it is absent from the input, and bit 1 stays clear.
      sa.m_2 data = null;

      while(reading) {
         int index = composite.B(descriptor);
         if (index != -1) {
            if (index == 0) {
               event = composite.w(descriptor, 0);
               seen |= 1;
            } else {
               if (index != 1) {
                  throw new na.g_2(index);
               }

               data = (sa.m_2)composite.C(descriptor, 1, sa.o_2.a, data);
               seen |= 2;
            }
         } else {
            reading = false;
         }
      }

      composite.a(descriptor);
      return new RoomWsEnvelope(seen, event, data);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      RoomWsEnvelope value = (RoomWsEnvelope)o;
      m9.j.e(value, "value");
      pa.g_2 descriptor = this.getDescriptor();
      qa.b_2 composite = encoder.b(descriptor);
      String event = value.event;
      sa.m_2 data = value.data;
      ta.t_2 output = (ta.t_2)composite;
      output.z(descriptor, 0, event);
      // A null data is omitted unless output.n returns true, so null acts as its default.
      if (output.n(descriptor) || data != null) {
         output.d(descriptor, 1, sa.o_2.a, data);
      }

      composite.a(descriptor);
   }

   static {
      ra.v0_2 builder = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomWsEnvelope", INSTANCE, 2);
      // event is required and always written; data is flagged optional.
      builder.l("event", false);
      builder.l("data", true);
      descriptor = builder;
   }
}
