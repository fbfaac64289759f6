/*
 * Encodes and decodes RoomFurnitureCatalogItemDto through kotlinx.serialization as a 17-element
 * structure. It has a required furnitureId, nine optional strings, three optional RoomVectorDto
 * values for scale, position and rotation, three optional flags and an optional int sort. The
 * static descriptor fixes the element names and indices, childSerializers lists the matching
 * serializers, and deserialize and serialize both address elements by those indices. Decoding
 * collects the values and a presence mask and passes both to the DTO's mask constructor. Encoding
 * skips each optional element that holds its default, unless the format asks for defaults.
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

public final class RoomFurnitureCatalogItemSerializer implements GeneratedSerializer {
   public static final RoomFurnitureCatalogItemSerializer INSTANCE = new RoomFurnitureCatalogItemSerializer();
   /**
    * Shared by deserialize, serialize and getDescriptor; every numeric element index in this class
    * refers to the order in which elements are added below.
    */
   private static final SerialDescriptor descriptor;

   static {
      // Sizes the descriptor for the 17 addElement calls that follow; childSerializers returns one
      // serializer per index in the same order.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureCatalogItemDto", INSTANCE, 17);
      // Only furnitureId is marked non-optional; every other element passes true and may be absent
      // from input.
      generatedDescriptor.addElement("furnitureId", false);
      generatedDescriptor.addElement("furnitureType", true);
      generatedDescriptor.addElement("categoryCode", true);
      generatedDescriptor.addElement("categoryName", true);
      generatedDescriptor.addElement("typeName", true);
      generatedDescriptor.addElement("thumbnailUrl", true);
      generatedDescriptor.addElement("thumbnailBase64", true);
      generatedDescriptor.addElement("thumbnailMime", true);
      generatedDescriptor.addElement("prefabPath", true);
      generatedDescriptor.addElement("primitiveType", true);
      generatedDescriptor.addElement("localScale", true);
      generatedDescriptor.addElement("position", true);
      generatedDescriptor.addElement("rotation", true);
      generatedDescriptor.addElement("defaultInScene", true);
      generatedDescriptor.addElement("isInScene", true);
      generatedDescriptor.addElement("isSelected", true);
      generatedDescriptor.addElement("sort", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      // One RoomVectorDtoSerializer instance serves indices 10 to 12 and one BooleanSerializer
      // serves 13 to 15; the array order has to track the descriptor's element order.
      RoomVectorDtoSerializer vector = RoomVectorDtoSerializer.INSTANCE;
      BooleanSerializer bool = BooleanSerializer.INSTANCE;
      return new KSerializer[]{
         string,
         string,
         string,
         string,
         string,
         string,
         string,
         string,
         string,
         string,
         vector,
         vector,
         vector,
         bool,
         bool,
         bool,
         IntSerializer.INSTANCE
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RoomFurnitureCatalogItemSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Placeholders that stay as null, false or 0 for any element the input omits; seen records
      // which ones were actually read.
      RoomVectorDto localScale = null;
      RoomVectorDto position = null;
      RoomVectorDto rotation = null;
      String furnitureId = null;
      String furnitureType = null;
      String categoryCode = null;
      String categoryName = null;
      String typeName = null;
      String thumbnailUrl = null;
      String thumbnailBase64 = null;
      String thumbnailMime = null;
      String prefabPath = null;
      String primitiveType = null;
      // bit n is set once element n has been read
      int seen = 0;
      boolean reading = true;
      boolean defaultInScene = false;
      boolean isInScene = false;
      boolean isSelected = false;
      int sort = 0;

      while (reading) {
         // -1 ends the loop; indices 0 to 16 map one-to-one to elements, and any other index
         // throws UnknownFieldException.
         int index = composite.decodeElementIndex(descriptor);
         int bit;
         switch (index) {
            case -1:
               reading = false;
               continue;
            case 0:
               furnitureId = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
               continue;
            case 1:
               furnitureType = composite.decodeStringElement(descriptor, 1);
               seen |= 2;
               continue;
            case 2:
               categoryCode = composite.decodeStringElement(descriptor, 2);
               seen |= 4;
               continue;
            case 3:
               categoryName = composite.decodeStringElement(descriptor, 3);
               seen |= 8;
               continue;
            case 4:
               typeName = composite.decodeStringElement(descriptor, 4);
               seen |= 0x10;
               continue;
            case 5:
               thumbnailUrl = composite.decodeStringElement(descriptor, 5);
               seen |= 0x20;
               continue;
            case 6:
               thumbnailBase64 = composite.decodeStringElement(descriptor, 6);
               seen |= 0x40;
               continue;
            case 7:
               thumbnailMime = composite.decodeStringElement(descriptor, 7);
               seen |= 0x80;
               continue;
            case 8:
               prefabPath = composite.decodeStringElement(descriptor, 8);
               seen |= 0x100;
               continue;
            case 9:
               primitiveType = composite.decodeStringElement(descriptor, 9);
               seen |= 0x200;
               continue;
            case 10:
               // The current localScale is passed as the previous value, so if the key repeats,
               // the decoder receives the earlier value to merge or replace.
               localScale = (RoomVectorDto) composite.decodeSerializableElement(descriptor, 10, RoomVectorDtoSerializer.INSTANCE, localScale);
               seen |= 0x400;
               continue;
            case 11:
               position = (RoomVectorDto) composite.decodeSerializableElement(descriptor, 11, RoomVectorDtoSerializer.INSTANCE, position);
               seen |= 0x800;
               continue;
            case 12:
               rotation = (RoomVectorDto) composite.decodeSerializableElement(descriptor, 12, RoomVectorDtoSerializer.INSTANCE, rotation);
               seen |= 0x1000;
               continue;
            case 13:
               defaultInScene = composite.decodeBooleanElement(descriptor, 13);
               seen |= 0x2000;
               continue;
            case 14:
               isInScene = composite.decodeBooleanElement(descriptor, 14);
               seen |= 0x4000;
               continue;
            case 15:
               isSelected = composite.decodeBooleanElement(descriptor, 15);
               // Cases 15 and 16 break out of the switch instead of continuing, so their bit
               // (32768 = 1 << 15, 65536 = 1 << 16) is OR-ed into seen on the shared line after
               // it; every other case sets its own bit.
               bit = 32768;
               break;
            case 16:
               sort = composite.decodeIntElement(descriptor, 16);
               bit = 65536;
               break;
            default:
               throw new UnknownFieldException(index);
         }

         // Reached only from cases 15 and 16, both of which assign bit first.
         seen |= bit;
      }

      composite.endStructure(descriptor);
      // seen comes first in the argument list; with every element present it equals 0x1FFFF
      // (131071), which is seventeen set bits.
      return new RoomFurnitureCatalogItemDto(seen, furnitureId, furnitureType, categoryCode, categoryName, typeName, thumbnailUrl, thumbnailBase64, thumbnailMime, prefabPath, primitiveType, localScale, position, rotation, defaultInScene, isInScene, isSelected, sort);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RoomFurnitureCatalogItemDto item = (RoomFurnitureCatalogItemDto) value;
      int sort = item.sort;
      boolean isSelected = item.isSelected;
      boolean isInScene = item.isInScene;
      boolean defaultInScene = item.defaultInScene;
      RoomVectorDto rotation = item.rotation;
      RoomVectorDto position = item.position;
      // beginStructure here is matched by endStructure at the end of the method, with all element
      // writes in between.
      SerialDescriptor descriptor = RoomFurnitureCatalogItemSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      String furnitureId = item.furnitureId;
      RoomVectorDto localScale = item.localScale;
      String primitiveType = item.primitiveType;
      String prefabPath = item.prefabPath;
      String thumbnailMime = item.thumbnailMime;
      String thumbnailBase64 = item.thumbnailBase64;
      String thumbnailUrl = item.thumbnailUrl;
      String typeName = item.typeName;
      String categoryName = item.categoryName;
      String categoryCode = item.categoryCode;
      String furnitureType = item.furnitureType;
      CompositeEncoder jsonEncoder = composite;
      // furnitureId is required, so it is written unconditionally.
      jsonEncoder.encodeStringElement(descriptor, 0, furnitureId);
      // optional elements are written only when they differ from their defaults, unless defaults are encoded
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(furnitureType, "")) {
         jsonEncoder.encodeStringElement(descriptor, 1, furnitureType);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(categoryCode, "")) {
         jsonEncoder.encodeStringElement(descriptor, 2, categoryCode);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(categoryName, "")) {
         jsonEncoder.encodeStringElement(descriptor, 3, categoryName);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(typeName, "")) {
         jsonEncoder.encodeStringElement(descriptor, 4, typeName);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(thumbnailUrl, "")) {
         jsonEncoder.encodeStringElement(descriptor, 5, thumbnailUrl);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(thumbnailBase64, "")) {
         jsonEncoder.encodeStringElement(descriptor, 6, thumbnailBase64);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(thumbnailMime, "")) {
         jsonEncoder.encodeStringElement(descriptor, 7, thumbnailMime);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(prefabPath, "")) {
         jsonEncoder.encodeStringElement(descriptor, 8, prefabPath);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(primitiveType, "")) {
         jsonEncoder.encodeStringElement(descriptor, 9, primitiveType);
      }
      // localScale's default is (1.0, 1.0, 1.0), not the no-argument vector used for position and
      // rotation, so a scale of (1, 1, 1) is left out and any other scale is written.
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(localScale, new RoomVectorDto(1.0, 1.0, 1.0))) {
         jsonEncoder.encodeSerializableElement(descriptor, 10, RoomVectorDtoSerializer.INSTANCE, localScale);
      }
      // position and rotation are compared against a fresh no-argument RoomVectorDto through
      // areEqual, which calls RoomVectorDto's equals; a value equal to that vector is left out.
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(position, new RoomVectorDto())) {
         jsonEncoder.encodeSerializableElement(descriptor, 11, RoomVectorDtoSerializer.INSTANCE, position);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 12) || !Intrinsics.areEqual(rotation, new RoomVectorDto())) {
         jsonEncoder.encodeSerializableElement(descriptor, 12, RoomVectorDtoSerializer.INSTANCE, rotation);
      }
      // Each flag defaults to false, so it is written only when true or when defaults are
      // requested.
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 13) || defaultInScene) {
         jsonEncoder.encodeBooleanElement(descriptor, 13, defaultInScene);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 14) || isInScene) {
         jsonEncoder.encodeBooleanElement(descriptor, 14, isInScene);
      }
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 15) || isSelected) {
         jsonEncoder.encodeBooleanElement(descriptor, 15, isSelected);
      }
      // sort is dropped when 0; sort = 3, for example, is written as element 16.
      if (jsonEncoder.shouldEncodeElementDefault(descriptor, 16) || sort != 0) {
         jsonEncoder.encodeIntElement(descriptor, 16, sort);
      }
      composite.endStructure(descriptor);
   }
}
