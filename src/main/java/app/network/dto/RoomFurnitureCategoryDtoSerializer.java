/*
 * Converts a furniture category, with its code, name, sort value and item list, to and from
 * kotlinx.serialization's structured form. Strings and the int use built-in serializers. The items
 * list uses the serializer held in slot 3 of the DTO's lazily built serializer array, which is
 * resolved on first use. Code and name are required, while sort and items are optional and are
 * left out on output when they equal 0 or the empty list.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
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

public final class RoomFurnitureCategoryDtoSerializer implements GeneratedSerializer {
    public static final RoomFurnitureCategoryDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomFurnitureCategoryDtoSerializer roomFurnitureCategoryDtoSerializer = new RoomFurnitureCategoryDtoSerializer();
        INSTANCE = roomFurnitureCategoryDtoSerializer;
        // Indices 0 and 1 are required (false), while 2 and 3 are optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureCategoryDto", roomFurnitureCategoryDtoSerializer, 4);
        generatedDescriptor.addElement("categoryCode", false);
        generatedDescriptor.addElement("categoryName", false);
        generatedDescriptor.addElement("sort", true);
        generatedDescriptor.addElement("items", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 3 of the lazy array supplies the list serializer; getValue builds it on the first
        // call and returns the same instance afterwards.
        Lazy[] lazySerializers = RoomFurnitureCategoryDto.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, (KSerializer) lazySerializers[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomFurnitureCategoryDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = RoomFurnitureCategoryDto.serializers;
        String categoryCode = null;
        List items = null;
        boolean reading = true;
        String categoryName = null;
        // Bit n marks element n as read; code, name and items without sort give 1 | 2 | 8 = 11.
        int mask = 0;
        int sort = 0;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                categoryCode = composite.decodeStringElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                categoryName = composite.decodeStringElement(descriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                sort = composite.decodeIntElement(descriptor, 2);
                mask |= 4;
            } else if (index == 3) {
                // The current items value is passed as the previous value; it is null unless items
                // already appeared in this structure.
                items = (List) composite.decodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), items);
                mask |= 8;
            } else {
                // Any index beyond 3 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // items and the two strings stay null when absent; the mask records which elements were
        // read.
        return new RoomFurnitureCategoryDto(mask, categoryCode, categoryName, sort, items);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomFurnitureCategoryDto roomFurnitureCategoryDto = (RoomFurnitureCategoryDto) value;
        Intrinsics.checkNotNullParameter(roomFurnitureCategoryDto, "value");
        SerialDescriptor descriptor = RoomFurnitureCategoryDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] lazySerializers = RoomFurnitureCategoryDto.serializers;
        CompositeEncoder jsonEncoder = composite;
        // Code and name are required, so they are written unconditionally.
        jsonEncoder.encodeStringElement(descriptor, 0, roomFurnitureCategoryDto.categoryCode);
        jsonEncoder.encodeStringElement(descriptor, 1, roomFurnitureCategoryDto.categoryName);
        // sort is left out when it is 0, unless the format asks for defaults.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 2) || roomFurnitureCategoryDto.sort != 0) {
            jsonEncoder.encodeIntElement(descriptor, 2, roomFurnitureCategoryDto.sort);
        }
        // An items list equal to the empty list is left out; a non-empty list is written with the
        // same lazy serializer used for reading.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(roomFurnitureCategoryDto.items, EmptyList.INSTANCE)) {
            jsonEncoder.encodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), roomFurnitureCategoryDto.items);
        }
        composite.endStructure(descriptor);
    }
}
