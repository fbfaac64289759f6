/*
 * Converts DiaryGenerateRequest values to and from a kotlinx.serialization structure with two
 * elements: a required date string and an optional force flag. One static descriptor names both
 * elements, and deserialize, serialize and getDescriptor all share it. childSerializers lists the
 * element serializers in the same index order. Decoding reads elements in whatever order the
 * format yields them and records which ones arrived in a bit mask. That mask goes to the
 * constructor together with the values.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DiaryGenerateRequestSerializer implements GeneratedSerializer {
   public static final DiaryGenerateRequestSerializer INSTANCE = new DiaryGenerateRequestSerializer();
   /**
    * Built in the static block below, which runs after INSTANCE is assigned because static
    * initialisers run in source order, so the descriptor receives a non-null serializer.
    */
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DiaryGenerateRequest", INSTANCE, 2);
      generatedDescriptor.addElement("date", false);
      // true marks force as optional, so input may omit it, while date at index 0 passes false and
      // is required.
      generatedDescriptor.addElement("force", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Array order matches the element indices: 0 is date (string) and 1 is force (boolean).
      return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = DiaryGenerateRequestSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // bit n is set once element n has been read
      int seen = 0;
      boolean reading = true;
      boolean force = false;
      String date = null;

      while (reading) {
         // -1 means no more elements (CompositeDecoder.DECODE_DONE); any index other than 0 or 1
         // raises UnknownFieldException.
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               force = composite.decodeBooleanElement(descriptor, 1);
               // The new mask passes through index before it is stored in seen; reading date then
               // force takes seen from 0 to 1 to 3.
               index = 2 | seen;
            } else {
               date = composite.decodeStringElement(descriptor, 0);
               index = 1 | seen;
            }

            seen = index;
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // The mask lets the constructor tell an absent element from one that was read; force is
      // false here either because it decoded as false or because it never arrived.
      return new DiaryGenerateRequest(date, seen, force);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      DiaryGenerateRequest request = (DiaryGenerateRequest)value;
      SerialDescriptor descriptor = DiaryGenerateRequestSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      String date = request.date;
      boolean force = request.force;
      CompositeEncoder jsonEncoder = composite;
      jsonEncoder.encodeStringElement(descriptor, 0, date);
      // force is written when the format asks for defaults or when it is true; otherwise false,
      // its default, is left out, while date is always written.
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 1) || force) {
         jsonEncoder.encodeBooleanElement(descriptor, 1, force);
      }
      composite.endStructure(descriptor);
   }
}
