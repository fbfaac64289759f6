package app.network.dto;

import java.util.List;

/**
 * Has a single required element, plans. Its list serializer lives in
 * VipPlansResponse.lazySerializers[0].
 */
public final class VipPlansResponseSerializer implements ra.y {
   public static final VipPlansResponseSerializer INSTANCE = new VipPlansResponseSerializer();
   private static final pa.g_2 descriptor;

   static {
      ra.v0_2 generatedDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.VipPlansResponse", INSTANCE, 1);
      generatedDescriptor.l("plans", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final na.a_2[] childSerializers() {
      // Slot 0 is read through getValue() on each call. childSerializers, deserialize and
      // serialize all use that same slot.
      return new na.a_2[]{(na.a_2)VipPlansResponse.lazySerializers[0].getValue()};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 descriptor = VipPlansResponseSerializer.descriptor;
      qa.a_2 composite = decoder.b(descriptor);
      w8.e_2[] lazySerializers = VipPlansResponse.lazySerializers;
      List plans = null;
      int seen = 0;
      boolean reading = true;

      while (reading) {
         int index = composite.B(descriptor);
         if (index != -1) {
            if (index != 0) {
               throw new na.g_2(index);
            }

            plans = (List)composite.u(descriptor, 0, (na.a_2)lazySerializers[0].getValue(), plans);
            // With only one element, seen is either 0 or 1, so plain assignment replaces |=.
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.a(descriptor);
      return new VipPlansResponse(plans, seen);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object value) {
      VipPlansResponse response = (VipPlansResponse)value;
      pa.g_2 descriptor = VipPlansResponseSerializer.descriptor;
      qa.b_2 composite = encoder.b(descriptor);
      // plans is written unconditionally because it has no default to compare against.
      na.a_2 plansSerializer = (na.a_2)VipPlansResponse.lazySerializers[0].getValue();
      List plans = response.plans;
      ((ta.t_2)composite).y(descriptor, 0, plansSerializer, plans);
      composite.a(descriptor);
   }
}
