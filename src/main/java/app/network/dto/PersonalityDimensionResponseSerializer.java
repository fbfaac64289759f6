/*
 * Reads and writes a personality dimension made of left and right labels, an integer percent and a
 * color string, all four required. deserialize loops over element indexes, records each one in a
 * bit mask, and hands the mask with the values to the response constructor; serialize writes the
 * four fields back in descriptor order. childSerializers reports the matching string, string, int,
 * string serializers.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalityDimensionResponseSerializer implements GeneratedSerializer {
   public static final PersonalityDimensionResponseSerializer INSTANCE = new PersonalityDimensionResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The order of these addElement calls fixes the indexes: left 0, right 1, percent 2, color
      // 3; the false flag marks each element as required.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.PersonalityDimensionResponse", (GeneratedSerializer)INSTANCE, 4);
      serialDescriptor.addElement("left", false);
      serialDescriptor.addElement("right", false);
      serialDescriptor.addElement("percent", false);
      serialDescriptor.addElement("color", false);
      descriptor = (SerialDescriptor)serialDescriptor;
   }

   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder localCompositeDecoder = decoder.beginStructure(descriptor);
      String left = null;
      String right = null;
      // Bits 1, 2, 4 and 8 stand for left, right, percent and color; a payload missing only color
      // ends with a mask of 7.
      int seenMask = 0;
      int percent = 0;
      String color = null;
      boolean reading = true;

      while(reading) {
         // -1 ends the loop once no elements remain; indexes other than 0 to 3 raise
         // UnknownFieldException.
         int index = localCompositeDecoder.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               left = localCompositeDecoder.decodeStringElement(desc, 0);
               seenMask |= 1;
               break;
            case 1:
               right = localCompositeDecoder.decodeStringElement(desc, 1);
               seenMask |= 2;
               break;
            case 2:
               percent = localCompositeDecoder.decodeIntElement(desc, 2);
               seenMask |= 4;
               break;
            case 3:
               color = localCompositeDecoder.decodeStringElement(desc, 3);
               seenMask |= 8;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      localCompositeDecoder.endStructure(desc);
      // The constructor takes percent before the three strings, unlike the descriptor order, so
      // arguments here are placed by the constructor's signature and not by element index.
      return new PersonalityDimensionResponse(seenMask, percent, left, right, color);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder localCompositeEncoder = encoder.beginStructure(desc);
      // Writes follow index order 0 to 3, with no default skipping, since every element is
      // required.
      localCompositeEncoder.encodeStringElement(desc, 0, ((PersonalityDimensionResponse)value).left);
      localCompositeEncoder.encodeStringElement(desc, 1, ((PersonalityDimensionResponse)value).right);
      localCompositeEncoder.encodeIntElement(desc, 2, ((PersonalityDimensionResponse)value).percent);
      localCompositeEncoder.encodeStringElement(desc, 3, ((PersonalityDimensionResponse)value).color);
      localCompositeEncoder.endStructure(desc);
   }

   public KSerializer[] childSerializers() {
      // Positions must match the descriptor indexes; the int serializer sits in slot 2 because
      // percent is element 2.
      KSerializer[] serializers = new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
      return serializers;
   }
}
