package app.network.dto;

/**
 * Reads and writes RoomFurnitureCatalogItemDto as 17 elements. The element order in the
 * descriptor, childSerializers, the deserialize switch and the serialize calls must stay
 * identical.
 */
public final class RoomFurnitureCatalogItemSerializer implements ra.y {
   public static final RoomFurnitureCatalogItemSerializer INSTANCE = new RoomFurnitureCatalogItemSerializer();
   private static final pa.g_2 descriptor;

   static {
      // The count 17 must equal the number of l(...) calls below. The position of each call is the
      // element index used in deserialize and serialize.
      ra.v0_2 generatedDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomFurnitureCatalogItemDto", INSTANCE, 17);
      // furnitureId is the only element flagged false. Serialize always writes it, while every
      // other element is skipped when it holds its default.
      generatedDescriptor.l("furnitureId", false);
      generatedDescriptor.l("furnitureType", true);
      generatedDescriptor.l("categoryCode", true);
      generatedDescriptor.l("categoryName", true);
      generatedDescriptor.l("typeName", true);
      generatedDescriptor.l("thumbnailUrl", true);
      generatedDescriptor.l("thumbnailBase64", true);
      generatedDescriptor.l("thumbnailMime", true);
      generatedDescriptor.l("prefabPath", true);
      generatedDescriptor.l("primitiveType", true);
      generatedDescriptor.l("localScale", true);
      generatedDescriptor.l("position", true);
      generatedDescriptor.l("rotation", true);
      generatedDescriptor.l("defaultInScene", true);
      generatedDescriptor.l("isInScene", true);
      generatedDescriptor.l("isSelected", true);
      generatedDescriptor.l("sort", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final na.a_2[] childSerializers() {
      ra.h1_2 string = ra.h1_2.a;
      RoomVectorDtoSerializer vector = RoomVectorDtoSerializer.INSTANCE;
      ra.f_2 bool = ra.f_2.a;
      // One serializer per element, in descriptor order: ten strings, then three vectors, then
      // three booleans, then sort.
      return new na.a_2[]{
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
         ra.e0_2.a
      };
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 descriptor = RoomFurnitureCatalogItemSerializer.descriptor;
      qa.a_2 composite = decoder.b(descriptor);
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

      // Elements may arrive in any order. Each index fills its variable and sets its bit, and -1
      // ends the loop.
      while (reading) {
         int index = composite.B(descriptor);
         int bit;
         switch (index) {
            case -1:
               reading = false;
               continue;
            case 0:
               furnitureId = composite.w(descriptor, 0);
               seen |= 1;
               continue;
            case 1:
               furnitureType = composite.w(descriptor, 1);
               seen |= 2;
               continue;
            case 2:
               categoryCode = composite.w(descriptor, 2);
               seen |= 4;
               continue;
            case 3:
               categoryName = composite.w(descriptor, 3);
               seen |= 8;
               continue;
            case 4:
               typeName = composite.w(descriptor, 4);
               seen |= 0x10;
               continue;
            case 5:
               thumbnailUrl = composite.w(descriptor, 5);
               seen |= 0x20;
               continue;
            case 6:
               thumbnailBase64 = composite.w(descriptor, 6);
               seen |= 0x40;
               continue;
            case 7:
               thumbnailMime = composite.w(descriptor, 7);
               seen |= 0x80;
               continue;
            case 8:
               prefabPath = composite.w(descriptor, 8);
               seen |= 0x100;
               continue;
            case 9:
               primitiveType = composite.w(descriptor, 9);
               seen |= 0x200;
               continue;
            case 10:
               localScale = (RoomVectorDto) composite.u(descriptor, 10, RoomVectorDtoSerializer.INSTANCE, localScale);
               seen |= 0x400;
               continue;
            case 11:
               position = (RoomVectorDto) composite.u(descriptor, 11, RoomVectorDtoSerializer.INSTANCE, position);
               seen |= 0x800;
               continue;
            case 12:
               rotation = (RoomVectorDto) composite.u(descriptor, 12, RoomVectorDtoSerializer.INSTANCE, rotation);
               seen |= 0x1000;
               continue;
            case 13:
               defaultInScene = composite.s(descriptor, 13);
               seen |= 0x2000;
               continue;
            case 14:
               isInScene = composite.s(descriptor, 14);
               seen |= 0x4000;
               continue;
            case 15:
               isSelected = composite.s(descriptor, 15);
               // Cases 15 and 16 set their bit after the switch instead of inline. 32768 is 1 <<
               // 15 and 65536 is 1 << 16, keeping the bit equal to the index.
               bit = 32768;
               break;
            case 16:
               sort = composite.d(descriptor, 16);
               bit = 65536;
               break;
            default:
               // Any index outside 0..16 stops decoding by throwing na.g_2 with that index.
               throw new na.g_2(index);
         }

         seen |= bit;
      }

      // Unread elements are still null, false or 0 at this point. The DTO receives seen first so
      // it can tell them apart from elements that were read.
      composite.a(descriptor);
      return new RoomFurnitureCatalogItemDto(seen, furnitureId, furnitureType, categoryCode, categoryName, typeName, thumbnailUrl, thumbnailBase64, thumbnailMime, prefabPath, primitiveType, localScale, position, rotation, defaultInScene, isInScene, isSelected, sort);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object value) {
      RoomFurnitureCatalogItemDto item = (RoomFurnitureCatalogItemDto) value;
      int sort = item.sort;
      boolean isSelected = item.isSelected;
      boolean isInScene = item.isInScene;
      boolean defaultInScene = item.defaultInScene;
      RoomVectorDto rotation = item.rotation;
      RoomVectorDto position = item.position;
      pa.g_2 descriptor = RoomFurnitureCatalogItemSerializer.descriptor;
      qa.b_2 composite = encoder.b(descriptor);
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
      ta.t_2 jsonEncoder = (ta.t_2) composite;
      // furnitureId has no default check, so it is written even when empty.
      jsonEncoder.z(descriptor, 0, furnitureId);
      // optional elements are written only when they differ from their defaults, unless defaults are encoded
      if (jsonEncoder.n(descriptor) || !m9.j.a(furnitureType, "")) {
         jsonEncoder.z(descriptor, 1, furnitureType);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(categoryCode, "")) {
         jsonEncoder.z(descriptor, 2, categoryCode);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(categoryName, "")) {
         jsonEncoder.z(descriptor, 3, categoryName);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(typeName, "")) {
         jsonEncoder.z(descriptor, 4, typeName);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(thumbnailUrl, "")) {
         jsonEncoder.z(descriptor, 5, thumbnailUrl);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(thumbnailBase64, "")) {
         jsonEncoder.z(descriptor, 6, thumbnailBase64);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(thumbnailMime, "")) {
         jsonEncoder.z(descriptor, 7, thumbnailMime);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(prefabPath, "")) {
         jsonEncoder.z(descriptor, 8, prefabPath);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(primitiveType, "")) {
         jsonEncoder.z(descriptor, 9, primitiveType);
      }
      // localScale is compared against (1, 1, 1), while position and rotation are compared against
      // new RoomVectorDto(). A scale of (1, 1, 1) is therefore omitted.
      if (jsonEncoder.n(descriptor) || !m9.j.a(localScale, new RoomVectorDto(1.0, 1.0, 1.0))) {
         jsonEncoder.y(descriptor, 10, RoomVectorDtoSerializer.INSTANCE, localScale);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(position, new RoomVectorDto())) {
         jsonEncoder.y(descriptor, 11, RoomVectorDtoSerializer.INSTANCE, position);
      }
      if (jsonEncoder.n(descriptor) || !m9.j.a(rotation, new RoomVectorDto())) {
         jsonEncoder.y(descriptor, 12, RoomVectorDtoSerializer.INSTANCE, rotation);
      }
      // The booleans are omitted when false and sort when 0, unless n(descriptor) is true.
      if (jsonEncoder.n(descriptor) || defaultInScene) {
         jsonEncoder.s(descriptor, 13, defaultInScene);
      }
      if (jsonEncoder.n(descriptor) || isInScene) {
         jsonEncoder.s(descriptor, 14, isInScene);
      }
      if (jsonEncoder.n(descriptor) || isSelected) {
         jsonEncoder.s(descriptor, 15, isSelected);
      }
      if (jsonEncoder.n(descriptor) || sort != 0) {
         // w takes the index first and the descriptor last, unlike z, y and s.
         jsonEncoder.w(16, sort, descriptor);
      }
      composite.a(descriptor);
   }
}
