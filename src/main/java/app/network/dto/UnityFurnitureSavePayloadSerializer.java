/*
 * Converts UnityFurnitureSavePayload to and from a four-element structure: a furniture list, a
 * nullable overlap flag, an overlap count, and a list of overlapping furniture IDs. Every element
 * is optional, so an empty object decodes with a zero mask and the payload's constructor supplies
 * the values. On output, each element that equals its default (an empty list, null or 0) is
 * skipped unless the format asks for defaults.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UnityFurnitureSavePayloadSerializer implements GeneratedSerializer {
   public static final UnityFurnitureSavePayloadSerializer INSTANCE = new UnityFurnitureSavePayloadSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // All four elements are marked optional. An input of {} yields seen = 0.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.UnityFurnitureSavePayload", INSTANCE, 4);
      generatedDescriptor.addElement("furnitureList", true);
      generatedDescriptor.addElement("overlapDetected", true);
      generatedDescriptor.addElement("overlapCount", true);
      generatedDescriptor.addElement("overlapFurnitureIds", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Slots 0 and 3 (the two lists) come from the payload's lazily built serializer array. Slot
      // 1 is a nullable boolean and slot 2 is a plain int.
      Lazy[] serializers = UnityFurnitureSavePayload.serializers;
      return new KSerializer[]{
         (KSerializer)serializers[0].getValue(),
         BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
         IntSerializer.INSTANCE,
         (KSerializer)serializers[3].getValue()
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = UnityFurnitureSavePayloadSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Lazy[] serializers = UnityFurnitureSavePayload.serializers;
      // bit mask of the elements read from the input
      int seen = 0;
      int overlapCount = 0;
      List furnitureList = null;
      // overlapDetected is a boxed Boolean so that null can be told apart from false.
      Boolean overlapDetected = null;
      List overlapFurnitureIds = null;
      boolean reading = true;

      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The list decoded so far is passed as the previous value for this element.
               furnitureList = (List)composite.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), furnitureList);
               seen |= 1;
               break;
            case 1:
               overlapDetected = (Boolean)composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, overlapDetected);
               seen |= 2;
               break;
            case 2:
               overlapCount = composite.decodeIntElement(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               overlapFurnitureIds = (List)composite.decodeSerializableElement(descriptor, 3, (KSerializer)serializers[3].getValue(), overlapFurnitureIds);
               seen |= 8;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // The constructor arguments follow index order, with the mask first.
      return new UnityFurnitureSavePayload(seen, furnitureList, overlapDetected, overlapCount, overlapFurnitureIds);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      UnityFurnitureSavePayload payload = (UnityFurnitureSavePayload)value;
      // The fields are read into locals before the structure is opened.
      List overlapFurnitureIds = payload.overlapFurnitureIds;
      int overlapCount = payload.overlapCount;
      Boolean overlapDetected = payload.overlapDetected;
      List furnitureList = payload.furnitureList;
      SerialDescriptor descriptor = UnityFurnitureSavePayloadSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      Lazy[] serializers = UnityFurnitureSavePayload.serializers;
      // The comparison is List equality against the empty list. Under the List equals contract,
      // any empty list matches and is skipped, while a non-empty list is written.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(furnitureList, EmptyList.INSTANCE)) {
         composite.encodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), furnitureList);
      }

      // A null flag is skipped, but false is written because it differs from null.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || overlapDetected != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, overlapDetected);
      }

      // A count of 0 is skipped, and a count such as 3 is written.
      if (composite.shouldEncodeElementDefault(descriptor, 2) || overlapCount != 0) {
         composite.encodeIntElement(descriptor, 2, overlapCount);
      }

      // The ID list uses the same empty-list test as furnitureList.
      if (composite.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(overlapFurnitureIds, EmptyList.INSTANCE)) {
         composite.encodeSerializableElement(descriptor, 3, (KSerializer)serializers[3].getValue(), overlapFurnitureIds);
      }

      composite.endStructure(descriptor);
   }
}
