package app.network.dto;

public final class FeedbackRequestSerializer implements ra.y {
   public static final FeedbackRequestSerializer INSTANCE = new FeedbackRequestSerializer();
   private static final pa.g_2 descriptor;

   @Override
   public final na.a_2[] childSerializers() {
      na.a_2 stringSerializer = ra.h1_2.a;
      return new na.a_2[]{stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 descriptor = this.getDescriptor();
      qa.a_2 composite = decoder.b(descriptor);
      // each decoded element sets its bit in the mask
      int seen = 0;
      boolean reading = true;
      // Both stay null when absent, with their bits clear in seen.
      String title = null;
      String content = null;

      while(reading) {
         int index = composite.B(descriptor);
         if (index != -1) {
            if (index == 0) {
               title = composite.w(descriptor, 0);
               seen |= 1;
            } else {
               if (index != 1) {
                  throw new na.g_2(index);
               }

               content = composite.w(descriptor, 1);
               seen |= 2;
            }
         } else {
            reading = false;
         }
      }

      composite.a(descriptor);
      // The constructor takes title, seen, content, not seen first; the arguments are positional.
      return new FeedbackRequest(title, seen, content);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      FeedbackRequest value = (FeedbackRequest)o;
      m9.j.e(value, "value");
      pa.g_2 descriptor = this.getDescriptor();
      qa.b_2 composite = encoder.b(descriptor);
      String title = value.title;
      ta.t_2 output = (ta.t_2)composite;
      // Both elements are written unconditionally, with no default check, matching their false
      // flags below.
      output.z(descriptor, 0, title);
      output.z(descriptor, 1, value.content);
      composite.a(descriptor);
   }

   static {
      ra.v0_2 builder = new ra.v0_2("com.ixtabex.carpet.data.network.dto.FeedbackRequest", INSTANCE, 2);
      // Both flags are false. Element order here fixes indices 0 and 1, which are used when
      // decoding.
      builder.l("title", false);
      builder.l("content", false);
      descriptor = builder;
   }
}
