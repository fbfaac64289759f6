package app.network.dto;

public final class DiaryGenerateRequestSerializer implements ra.y {
   public static final DiaryGenerateRequestSerializer INSTANCE = new DiaryGenerateRequestSerializer();
   private static final pa.g_2 descriptor;

   static {
      ra.v0_2 generatedDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.DiaryGenerateRequest", INSTANCE, 2);
      // date is required and always written. force is optional and is omitted when false unless
      // n(descriptor) is true.
      generatedDescriptor.l("date", false);
      generatedDescriptor.l("force", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final na.a_2[] childSerializers() {
      return new na.a_2[]{ra.h1_2.a, ra.f_2.a};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 descriptor = DiaryGenerateRequestSerializer.descriptor;
      qa.a_2 composite = decoder.b(descriptor);
      // bit n is set once element n has been read
      int seen = 0;
      boolean reading = true;
      boolean force = false;
      String date = null;

      while (reading) {
         int index = composite.B(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new na.g_2(index);
               }

               force = composite.s(descriptor, 1);
               // index is reused to hold the new mask before it is stored in seen. Reading date
               // and then force gives 1, then 3.
               index = 2 | seen;
            } else {
               date = composite.w(descriptor, 0);
               index = 1 | seen;
            }

            seen = index;
         } else {
            reading = false;
         }
      }

      composite.a(descriptor);
      // Argument order is date, seen, force, which differs from the element order.
      return new DiaryGenerateRequest(date, seen, force);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object value) {
      DiaryGenerateRequest request = (DiaryGenerateRequest)value;
      pa.g_2 descriptor = DiaryGenerateRequestSerializer.descriptor;
      qa.b_2 composite = encoder.b(descriptor);
      String date = request.date;
      boolean force = request.force;
      ta.t_2 jsonEncoder = (ta.t_2)composite;
      jsonEncoder.z(descriptor, 0, date);
      if (jsonEncoder.n(descriptor) || force) {
         jsonEncoder.s(descriptor, 1, force);
      }
      composite.a(descriptor);
   }
}
