/*
 * Converts a FeedbackRequest to and from a structure of two required strings, title and content.
 * The static descriptor fixes their names at indices 0 and 1, and childSerializers lists a string
 * serializer for each index in the same order. deserialize reads elements in whatever order the
 * decoder yields them, then passes the collected mask to the FeedbackRequest constructor for the
 * presence check. serialize always writes both elements.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class FeedbackRequestSerializer implements GeneratedSerializer {
   public static final FeedbackRequestSerializer INSTANCE = new FeedbackRequestSerializer();
   /**
    * Built once in the static block. INSTANCE is declared above it, so INSTANCE is already set
    * when the builder receives it.
    */
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // each decoded element sets its bit in the mask
      int seen = 0;
      boolean reading = true;
      String title = null;
      String content = null;

      while(reading) {
         // Index -1 means the decoder has no more elements. Any index other than 0 or 1 throws
         // UnknownFieldException.
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index == 0) {
               title = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
            } else {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               content = composite.decodeStringElement(descriptor, 1);
               seen |= 2;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // Missing elements are not rejected here. A body with only title gives seen 1, and the
      // constructor receives that mask along with a null content.
      return new FeedbackRequest(title, seen, content);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      FeedbackRequest value = (FeedbackRequest)o;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      String title = value.title;
      CompositeEncoder output = composite;
      // Neither element is optional, so both are written with no default check.
      output.encodeStringElement(descriptor, 0, title);
      output.encodeStringElement(descriptor, 1, value.content);
      composite.endStructure(descriptor);
   }

   static {
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.FeedbackRequest", INSTANCE, 2);
      builder.addElement("title", false);
      builder.addElement("content", false);
      descriptor = builder;
   }
}
