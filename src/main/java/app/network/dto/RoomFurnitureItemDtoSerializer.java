package app.network.dto;

public final class RoomFurnitureItemDtoSerializer implements ra.y {
   public static final RoomFurnitureItemDtoSerializer INSTANCE = new RoomFurnitureItemDtoSerializer();
   private static final pa.g_2 descriptor;

   @Override
   public final na.a_2[] childSerializers() {
      na.a_2 stringSerializer = ra.h1_2.a;
      na.a_2 vectorSerializer = RoomVectorDtoSerializer.INSTANCE;
      // Thirteen entries, one per element index 0 to 12, in order. Positions 7, 9 and 10 use the
      // vector serializer; 11 and 12 serve isInScene and sort.
      return new na.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, vectorSerializer, stringSerializer, vectorSerializer, vectorSerializer, ra.f_2.a, ra.e0_2.a};
   }

   @Override
   public final Object deserialize(qa.c_2 decoder) {
      pa.g_2 descriptor = this.getDescriptor();
      qa.a_2 composite = decoder.b(descriptor);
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
      RoomVectorDto localScale = null;
      String userId = null;
      RoomVectorDto position = null;
      RoomVectorDto rotation = null;
      boolean isInScene = false;
      // Absent elements keep these initial values and leave their bit clear. The full mask is
      // 8191, bits 0 through 12.
      int sort = 0;

      while(reading) {
         int index = composite.B(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            furnitureId = composite.w(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            furnitureType = composite.w(descriptor, 1);
            seen |= 2;
            break;
         case 2:
            categoryCode = composite.w(descriptor, 2);
            seen |= 4;
            break;
         case 3:
            categoryName = composite.w(descriptor, 3);
            seen |= 8;
            break;
         case 4:
            typeName = composite.w(descriptor, 4);
            seen |= 16;
            break;
         case 5:
            prefabPath = composite.w(descriptor, 5);
            seen |= 32;
            break;
         case 6:
            primitiveType = composite.w(descriptor, 6);
            seen |= 64;
            break;
         case 7:
            // The current localScale is passed in along with the serializer; position and rotation
            // below do the same.
            localScale = (RoomVectorDto)composite.u(descriptor, 7, RoomVectorDtoSerializer.INSTANCE, localScale);
            seen |= 128;
            break;
         case 8:
            userId = composite.w(descriptor, 8);
            seen |= 256;
            break;
         case 9:
            position = (RoomVectorDto)composite.u(descriptor, 9, RoomVectorDtoSerializer.INSTANCE, position);
            seen |= 512;
            break;
         case 10:
            rotation = (RoomVectorDto)composite.u(descriptor, 10, RoomVectorDtoSerializer.INSTANCE, rotation);
            seen |= 1024;
            break;
         case 11:
            isInScene = composite.s(descriptor, 11);
            seen |= 2048;
            break;
         case 12:
            sort = composite.d(descriptor, 12);
            // sort is element 12, so its bit is 1 << 12 = 4096.
            seen |= 4096;
            break;
         default:
            throw new na.g_2(index);
         }
      }

      composite.a(descriptor);
      // Arguments follow the constructor order, which here matches element order after the leading
      // seen mask.
      return new RoomFurnitureItemDto(seen, furnitureId, furnitureType, categoryCode, categoryName, typeName, prefabPath, primitiveType, localScale, userId, position, rotation, isInScene, sort);
   }

   @Override
   public final pa.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(qa.d_2 encoder, Object o) {
      RoomFurnitureItemDto value = (RoomFurnitureItemDto)o;
      m9.j.e(value, "value");
      int sort = value.sort;
      boolean isInScene = value.isInScene;
      pa.g_2 descriptor = this.getDescriptor();
      qa.b_2 composite = encoder.b(descriptor);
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
      ta.t_2 output = (ta.t_2)composite;
      // furnitureId is always written, matching its false flag; every other element is guarded.
      output.z(descriptor, 0, furnitureId);
      // optional elements are written only when they differ from their defaults
      if (output.n(descriptor) || !m9.j.a(furnitureType, "")) {
         output.z(descriptor, 1, furnitureType);
      }

      if (output.n(descriptor) || !m9.j.a(categoryCode, "")) {
         output.z(descriptor, 2, categoryCode);
      }

      if (output.n(descriptor) || !m9.j.a(categoryName, "")) {
         output.z(descriptor, 3, categoryName);
      }

      if (output.n(descriptor) || !m9.j.a(typeName, "")) {
         output.z(descriptor, 4, typeName);
      }

      if (output.n(descriptor) || !m9.j.a(prefabPath, "")) {
         output.z(descriptor, 5, prefabPath);
      }

      if (output.n(descriptor) || !m9.j.a(primitiveType, "")) {
         output.z(descriptor, 6, primitiveType);
      }

      // The default for localScale is (1.0, 1.0, 1.0), so a zero scale is written and a unit scale
      // is skipped unless output.n returns true.
      if (output.n(descriptor) || !m9.j.a(localScale, new RoomVectorDto(1.0, 1.0, 1.0))) {
         output.y(descriptor, 7, RoomVectorDtoSerializer.INSTANCE, localScale);
      }

      if (output.n(descriptor) || !m9.j.a(userId, "")) {
         output.z(descriptor, 8, userId);
      }

      // position and rotation are compared with a new no-argument RoomVectorDto, not with the unit
      // vector used for localScale.
      if (output.n(descriptor) || !m9.j.a(position, new RoomVectorDto())) {
         output.y(descriptor, 9, RoomVectorDtoSerializer.INSTANCE, position);
      }

      if (output.n(descriptor) || !m9.j.a(rotation, new RoomVectorDto())) {
         output.y(descriptor, 10, RoomVectorDtoSerializer.INSTANCE, rotation);
      }

      // isInScene is written only when it is true or output.n returns true; false is its default.
      if (output.n(descriptor) || isInScene) {
         output.s(descriptor, 11, isInScene);
      }

      if (output.n(descriptor) || sort != 0) {
         // The argument order differs from the other writes here: the index comes first and the
         // descriptor last.
         output.w(12, sort, descriptor);
      }

      composite.a(descriptor);
   }

   static {
      // Element order here fixes the indices and bits above, so inserting a name shifts every
      // later index.
      ra.v0_2 builder = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomFurnitureItemDto", INSTANCE, 13);
      builder.l("furnitureId", false);
      builder.l("furnitureType", true);
      builder.l("categoryCode", true);
      builder.l("categoryName", true);
      builder.l("typeName", true);
      builder.l("prefabPath", true);
      builder.l("primitiveType", true);
      builder.l("localScale", true);
      builder.l("userId", true);
      builder.l("position", true);
      builder.l("rotation", true);
      builder.l("isInScene", true);
      builder.l("sort", true);
      descriptor = builder;
   }
}
