/*
 * Reads and writes RoomFurnitureItemDto as thirteen elements: a required furnitureId and twelve
 * optional ones. The optional elements are the type, category, typeName, prefabPath, primitiveType
 * and userId strings, three RoomVectorDto values for localScale, position and rotation, the
 * isInScene flag and a sort number. The static descriptor fixes each name and index, and
 * childSerializers lists one serializer per index in that same order. deserialize gathers elements
 * into locals while setting one mask bit per index. serialize writes each optional element only
 * when it differs from its default or the encoder asks for defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomFurnitureItemDtoSerializer implements GeneratedSerializer {
   public static final RoomFurnitureItemDtoSerializer INSTANCE = new RoomFurnitureItemDtoSerializer();
   /**
    * Assigned in the static block after INSTANCE, which the builder needs, so INSTANCE must stay
    * declared above it.
    */
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer vectorSerializer = RoomVectorDtoSerializer.INSTANCE;
      // Indices 7, 9 and 10 take the vector serializer, 11 the boolean and 12 the int. All others
      // are strings, matching the descriptor order.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, vectorSerializer, stringSerializer, vectorSerializer, vectorSerializer, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // each decoded element sets its bit in the mask
      int seen = 0;
      boolean reading = true;
      String furnitureId = null;
      String furnitureType = null;
      String categoryCode = null;
      String categoryName = null;
      String typeName = null;
      String prefabPath = null;
      String primitiveType = null;
      // The three vectors start as null and remain null when their element is absent; the mask
      // then lacks bit 128, 512 or 1024.
      RoomVectorDto localScale = null;
      String userId = null;
      RoomVectorDto position = null;
      RoomVectorDto rotation = null;
      boolean isInScene = false;
      int sort = 0;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         // -1 stops the loop. Each index n from 0 to 12 sets bit 1 << n, so a full object yields
         // seen 8191, and input with only furnitureId and sort yields 1 + 4096 = 4097.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            furnitureId = composite.decodeStringElement(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            furnitureType = composite.decodeStringElement(descriptor, 1);
            seen |= 2;
            break;
         case 2:
            categoryCode = composite.decodeStringElement(descriptor, 2);
            seen |= 4;
            break;
         case 3:
            categoryName = composite.decodeStringElement(descriptor, 3);
            seen |= 8;
            break;
         case 4:
            typeName = composite.decodeStringElement(descriptor, 4);
            seen |= 16;
            break;
         case 5:
            prefabPath = composite.decodeStringElement(descriptor, 5);
            seen |= 32;
            break;
         case 6:
            primitiveType = composite.decodeStringElement(descriptor, 6);
            seen |= 64;
            break;
         case 7:
            // The current localScale, null unless the element appeared earlier in the same object,
            // is passed as the previous value argument to the nested decode.
            localScale = (RoomVectorDto)composite.decodeSerializableElement(descriptor, 7, RoomVectorDtoSerializer.INSTANCE, localScale);
            seen |= 128;
            break;
         case 8:
            userId = composite.decodeStringElement(descriptor, 8);
            seen |= 256;
            break;
         case 9:
            position = (RoomVectorDto)composite.decodeSerializableElement(descriptor, 9, RoomVectorDtoSerializer.INSTANCE, position);
            seen |= 512;
            break;
         case 10:
            rotation = (RoomVectorDto)composite.decodeSerializableElement(descriptor, 10, RoomVectorDtoSerializer.INSTANCE, rotation);
            seen |= 1024;
            break;
         case 11:
            isInScene = composite.decodeBooleanElement(descriptor, 11);
            seen |= 2048;
            break;
         case 12:
            sort = composite.decodeIntElement(descriptor, 12);
            seen |= 4096;
            break;
         default:
            // An index past 12 has no element and throws UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // After the leading mask, the arguments follow element order. Adding or moving an element
      // means changing the descriptor, childSerializers, this switch and this call together.
      return new RoomFurnitureItemDto(seen, furnitureId, furnitureType, categoryCode, categoryName, typeName, prefabPath, primitiveType, localScale, userId, position, rotation, isInScene, sort);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      RoomFurnitureItemDto value = (RoomFurnitureItemDto)o;
      Intrinsics.checkNotNullParameter(value, "value");
      int sort = value.sort;
      boolean isInScene = value.isInScene;
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      String furnitureId = value.furnitureId;
      RoomVectorDto rotation = value.rotation;
      RoomVectorDto position = value.position;
      String userId = value.userId;
      RoomVectorDto localScale = value.localScale;
      String primitiveType = value.primitiveType;
      String prefabPath = value.prefabPath;
      String typeName = value.typeName;
      String categoryName = value.categoryName;
      String categoryCode = value.categoryCode;
      String furnitureType = value.furnitureType;
      CompositeEncoder output = composite;
      // furnitureId is required and always written first. After it, every string element defaults
      // to the empty string, so an empty furnitureType, categoryCode, categoryName, typeName,
      // prefabPath, primitiveType or userId is dropped unless defaults are requested.
      output.encodeStringElement(descriptor, 0, furnitureId);
      // optional elements are written only when they differ from their defaults
      if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(furnitureType, "")) {
         output.encodeStringElement(descriptor, 1, furnitureType);
      }

      if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(categoryCode, "")) {
         output.encodeStringElement(descriptor, 2, categoryCode);
      }

      if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(categoryName, "")) {
         output.encodeStringElement(descriptor, 3, categoryName);
      }

      if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(typeName, "")) {
         output.encodeStringElement(descriptor, 4, typeName);
      }

      if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(prefabPath, "")) {
         output.encodeStringElement(descriptor, 5, prefabPath);
      }

      if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(primitiveType, "")) {
         output.encodeStringElement(descriptor, 6, primitiveType);
      }

      // The localScale default is a vector with all three components at 1.0, not the no-argument
      // vector used for position and rotation. So it is a unit scale that gets omitted here.
      if (output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(localScale, new RoomVectorDto(1.0, 1.0, 1.0))) {
         output.encodeSerializableElement(descriptor, 7, RoomVectorDtoSerializer.INSTANCE, localScale);
      }

      if (output.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(userId, "")) {
         output.encodeStringElement(descriptor, 8, userId);
      }

      // Position and rotation are compared with a fresh RoomVectorDto from its no-argument
      // constructor, relying on that type's equals.
      if (output.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(position, new RoomVectorDto())) {
         output.encodeSerializableElement(descriptor, 9, RoomVectorDtoSerializer.INSTANCE, position);
      }

      if (output.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(rotation, new RoomVectorDto())) {
         output.encodeSerializableElement(descriptor, 10, RoomVectorDtoSerializer.INSTANCE, rotation);
      }

      // Only true is written by default, since false is the default flag.
      if (output.shouldEncodeElementDefault(descriptor, 11) || isInScene) {
         output.encodeBooleanElement(descriptor, 11, isInScene);
      }

      // Example: sort 0 with shouldEncodeElementDefault false is left out, while sort 3 is
      // written.
      if (output.shouldEncodeElementDefault(descriptor, 12) || sort != 0) {
         output.encodeIntElement(descriptor, 12, sort);
      }

      composite.endStructure(descriptor);
   }

   static {
      // Thirteen matches the element count and the highest bit used in deserialize, 4096 for index
      // 12.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureItemDto", INSTANCE, 13);
      builder.addElement("furnitureId", false);
      // Every element after furnitureId is flagged optional, matching the default checks in
      // serialize.
      builder.addElement("furnitureType", true);
      builder.addElement("categoryCode", true);
      builder.addElement("categoryName", true);
      builder.addElement("typeName", true);
      builder.addElement("prefabPath", true);
      builder.addElement("primitiveType", true);
      builder.addElement("localScale", true);
      builder.addElement("userId", true);
      builder.addElement("position", true);
      builder.addElement("rotation", true);
      builder.addElement("isInScene", true);
      builder.addElement("sort", true);
      descriptor = builder;
   }
}
