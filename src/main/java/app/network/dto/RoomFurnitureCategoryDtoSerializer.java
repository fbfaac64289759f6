package app.network.dto;

import java.util.List;

/**
 * Serializer for RoomFurnitureCategoryDto. categoryCode and categoryName are registered with false
 * and always written, while sort and items are optional.
 */
public final class RoomFurnitureCategoryDtoSerializer implements ra.y {
    public static final RoomFurnitureCategoryDtoSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        RoomFurnitureCategoryDtoSerializer roomFurnitureCategoryDtoSerializer = new RoomFurnitureCategoryDtoSerializer();
        INSTANCE = roomFurnitureCategoryDtoSerializer;
        ra.v0_2 generatedDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomFurnitureCategoryDto", roomFurnitureCategoryDtoSerializer, 4);
        generatedDescriptor.l("categoryCode", false);
        generatedDescriptor.l("categoryName", false);
        generatedDescriptor.l("sort", true);
        generatedDescriptor.l("items", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        // Only slot 3 of RoomFurnitureCategoryDto.serializers is used. It supplies the serializer
        // for items through getValue on each call.
        w8.e_2[] lazySerializers = RoomFurnitureCategoryDto.serializers;
        ra.h1_2 stringSerializer = ra.h1_2.a;
        return new na.a_2[]{stringSerializer, stringSerializer, ra.e0_2.a, (na.a_2) lazySerializers[3].getValue()};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 descriptor = RoomFurnitureCategoryDtoSerializer.descriptor;
        qa.a_2 composite = decoder.b(descriptor);
        w8.e_2[] lazySerializers = RoomFurnitureCategoryDto.serializers;
        String categoryCode = null;
        List items = null;
        boolean reading = true;
        String categoryName = null;
        // Bit k marks index k as read. Code and name alone give 1 | 2 = 3.
        int mask = 0;
        int sort = 0;
        while (reading) {
            int index = composite.B(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                categoryCode = composite.w(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                categoryName = composite.w(descriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                sort = composite.d(descriptor, 2);
                mask |= 4;
            } else if (index == 3) {
                // The list read so far is passed in along with the items serializer.
                items = (List) composite.u(descriptor, 3, (na.a_2) lazySerializers[3].getValue(), items);
                mask |= 8;
            } else {
                throw new na.g_2(index);
            }
        }
        composite.a(descriptor);
        return new RoomFurnitureCategoryDto(mask, categoryCode, categoryName, sort, items);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        RoomFurnitureCategoryDto roomFurnitureCategoryDto = (RoomFurnitureCategoryDto) value;
        m9.j.e(roomFurnitureCategoryDto, "value");
        pa.g_2 descriptor = RoomFurnitureCategoryDtoSerializer.descriptor;
        qa.b_2 composite = encoder.b(descriptor);
        w8.e_2[] lazySerializers = RoomFurnitureCategoryDto.serializers;
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        jsonEncoder.z(descriptor, 0, roomFurnitureCategoryDto.categoryCode);
        jsonEncoder.z(descriptor, 1, roomFurnitureCategoryDto.categoryName);
        // sort is skipped when 0, and items is skipped when equal to x8.s_2.a, unless composite.n
        // returns true.
        if (jsonEncoder.n(descriptor) || roomFurnitureCategoryDto.sort != 0) {
            jsonEncoder.w(2, roomFurnitureCategoryDto.sort, descriptor);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(roomFurnitureCategoryDto.items, x8.s_2.a)) {
            jsonEncoder.y(descriptor, 3, (na.a_2) lazySerializers[3].getValue(), roomFurnitureCategoryDto.items);
        }
        composite.a(descriptor);
    }
}
