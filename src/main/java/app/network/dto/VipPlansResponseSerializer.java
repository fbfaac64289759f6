/*
 * Serializes and deserializes VipPlansResponse as a structure with one element, plans, which is a
 * required list. childSerializers, deserialize and serialize all take the list serializer from
 * VipPlansResponse.lazySerializers slot 0. Once that Lazy is initialised, all three use the same
 * instance. Decoding records presence in a mask that is passed to the response constructor along
 * with the list.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VipPlansResponseSerializer implements GeneratedSerializer {
   public static final VipPlansResponseSerializer INSTANCE = new VipPlansResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipPlansResponse", INSTANCE, 1);
      // false marks plans as required; the descriptor gives it no optional default.
      generatedDescriptor.addElement("plans", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{(KSerializer)VipPlansResponse.lazySerializers[0].getValue()};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = VipPlansResponseSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Read once before the loop so that every plans element in the input uses the same lazy
      // slot.
      Lazy[] lazySerializers = VipPlansResponse.lazySerializers;
      List plans = null;
      int seen = 0;
      boolean reading = true;

      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // seen is set to 1 rather than OR-ed because only bit 0 exists; a repeated plans key
            // passes the earlier list as the previous value.
            plans = (List)composite.decodeSerializableElement(descriptor, 0, (KSerializer)lazySerializers[0].getValue(), plans);
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // If the input had no plans element, plans is still null and seen is 0 at this point.
      return new VipPlansResponse(plans, seen);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      VipPlansResponse response = (VipPlansResponse)value;
      SerialDescriptor descriptor = VipPlansResponseSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      KSerializer plansSerializer = (KSerializer)VipPlansResponse.lazySerializers[0].getValue();
      List plans = response.plans;
      // plans is always written; no default check applies to a required element.
      composite.encodeSerializableElement(descriptor, 0, plansSerializer, plans);
      composite.endStructure(descriptor);
   }
}
