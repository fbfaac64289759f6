package app.network.dto;

/**
 * Serializer singleton for RoomFurnitureSaveItemDto with seven elements. Only furnitureId is
 * marked false, and it is always written.
 */
public final class RoomFurnitureSaveItemDtoSerializer implements ra.y {
    public static final RoomFurnitureSaveItemDtoSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        RoomFurnitureSaveItemDtoSerializer roomFurnitureSaveItemDtoSerializer = new RoomFurnitureSaveItemDtoSerializer();
        INSTANCE = roomFurnitureSaveItemDtoSerializer;
        ra.v0_2 serialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomFurnitureSaveItemDto", roomFurnitureSaveItemDtoSerializer, 7);
        serialDescriptor.l("furnitureId", false);
        serialDescriptor.l("furnitureType", true);
        serialDescriptor.l("categoryCode", true);
        serialDescriptor.l("categoryName", true);
        serialDescriptor.l("position", true);
        serialDescriptor.l("rotation", true);
        serialDescriptor.l("isInScene", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        // Indices 4 and 5 (position and rotation) share RoomVectorDtoSerializer. Index 6
        // (isInScene) pairs with the boolean read and write below.
        return new na.a_2[]{ra.h1_2.a, ra.h1_2.a, ra.h1_2.a, ra.h1_2.a, RoomVectorDtoSerializer.INSTANCE, RoomVectorDtoSerializer.INSTANCE, ra.f_2.a};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 descriptor = RoomFurnitureSaveItemDtoSerializer.descriptor;
        qa.a_2 composite = decoder.b(descriptor);
        String furnitureId = null;
        boolean reading = true;
        RoomVectorDto position = null;
        // each bit of seen marks an element that was decoded
        int seen = 0;
        RoomVectorDto rotation = null;
        boolean isInScene = false;
        String categoryName = null;
        String categoryCode = null;
        String furnitureType = null;
        // Index -1 ends the loop. Any index above 6 throws na.g_2 rather than being skipped.
        while (reading) {
            int index = composite.B(descriptor);
            switch (index) {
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
                    position = (RoomVectorDto) composite.u(descriptor, 4, RoomVectorDtoSerializer.INSTANCE, position);
                    seen |= 16;
                    break;
                case 5:
                    rotation = (RoomVectorDto) composite.u(descriptor, 5, RoomVectorDtoSerializer.INSTANCE, rotation);
                    seen |= 32;
                    break;
                case 6:
                    isInScene = composite.s(descriptor, 6);
                    seen |= 64;
                    break;
                default:
                    throw new na.g_2(index);
            }
        }
        composite.a(descriptor);
        // Bits 1 to 64 mark indices 0 to 6. For example, furnitureId plus position gives seen = 17
        // (1 + 16).
        return new RoomFurnitureSaveItemDto(seen, furnitureId, furnitureType, categoryCode, categoryName, position, rotation, isInScene);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        RoomFurnitureSaveItemDto roomFurnitureSaveItemDto = (RoomFurnitureSaveItemDto) obj;
        m9.j.e(roomFurnitureSaveItemDto, "value");
        pa.g_2 descriptor = RoomFurnitureSaveItemDtoSerializer.descriptor;
        qa.b_2 composite = encoder.b(descriptor);
        String furnitureId = roomFurnitureSaveItemDto.furnitureId;
        boolean isInScene = roomFurnitureSaveItemDto.isInScene;
        RoomVectorDto rotation = roomFurnitureSaveItemDto.rotation;
        RoomVectorDto position = roomFurnitureSaveItemDto.position;
        String categoryName = roomFurnitureSaveItemDto.categoryName;
        String categoryCode = roomFurnitureSaveItemDto.categoryCode;
        String furnitureType = roomFurnitureSaveItemDto.furnitureType;
        // The composite from encoder.b must be a ta.t_2; otherwise ClassCastException is thrown
        // here.
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        jsonEncoder.z(descriptor, 0, furnitureId);
        // Each of the three strings is left out when equal to "", unless jsonEncoder.n(descriptor)
        // is true.
        if (jsonEncoder.n(descriptor) || !m9.j.a(furnitureType, "")) {
            jsonEncoder.z(descriptor, 1, furnitureType);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(categoryCode, "")) {
            jsonEncoder.z(descriptor, 2, categoryCode);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(categoryName, "")) {
            jsonEncoder.z(descriptor, 3, categoryName);
        }
        // position and rotation are left out when equal to a fresh RoomVectorDto, unless
        // jsonEncoder.n(descriptor) is true.
        if (jsonEncoder.n(descriptor) || !m9.j.a(position, new RoomVectorDto())) {
            jsonEncoder.y(descriptor, 4, RoomVectorDtoSerializer.INSTANCE, position);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(rotation, new RoomVectorDto())) {
            jsonEncoder.y(descriptor, 5, RoomVectorDtoSerializer.INSTANCE, rotation);
        }
        // A false isInScene is absent from the output unless jsonEncoder.n(descriptor) is true.
        if (jsonEncoder.n(descriptor) || isInScene) {
            jsonEncoder.s(descriptor, 6, isInScene);
        }
        composite.a(descriptor);
    }
}
