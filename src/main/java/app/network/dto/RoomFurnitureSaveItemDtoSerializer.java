/*
 * Converts RoomFurnitureSaveItemDto to and from a structured format via kotlinx.serialization,
 * using one shared instance and a seven-element descriptor. furnitureId is required. The type and
 * two category strings, the position and rotation vectors, and the isInScene flag are optional.
 * deserialize gathers the values and a presence bitmask, hands the vectors to
 * RoomVectorDtoSerializer, and passes everything to the DTO's mask-taking constructor. serialize
 * always writes furnitureId and omits each optional element that equals its default, unless the
 * encoder requests defaults. Indices 0 to 6 are shared by the descriptor, childSerializers and
 * both methods.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomFurnitureSaveItemDtoSerializer implements GeneratedSerializer {
    public static final RoomFurnitureSaveItemDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomFurnitureSaveItemDtoSerializer roomFurnitureSaveItemDtoSerializer = new RoomFurnitureSaveItemDtoSerializer();
        INSTANCE = roomFurnitureSaveItemDtoSerializer;
        // The element count 7 must match the number of addElement calls below, and only
        // furnitureId is marked required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureSaveItemDto", roomFurnitureSaveItemDtoSerializer, 7);
        serialDescriptor.addElement("furnitureId", false);
        serialDescriptor.addElement("furnitureType", true);
        serialDescriptor.addElement("categoryCode", true);
        serialDescriptor.addElement("categoryName", true);
        serialDescriptor.addElement("position", true);
        serialDescriptor.addElement("rotation", true);
        serialDescriptor.addElement("isInScene", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indices 4 and 5 (position, rotation) are nested RoomVectorDto structures, and index 6 is
        // the only boolean.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, RoomVectorDtoSerializer.INSTANCE, RoomVectorDtoSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomFurnitureSaveItemDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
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
        while (reading) {
            // The decoder yields indices in input order, and -1 (DECODE_DONE) ends the loop.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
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
                    // The earlier position, null the first time, is passed as the previous value
                    // so that the nested serializer can merge a repeated key.
                    position = (RoomVectorDto) composite.decodeSerializableElement(descriptor, 4, RoomVectorDtoSerializer.INSTANCE, position);
                    seen |= 16;
                    break;
                case 5:
                    rotation = (RoomVectorDto) composite.decodeSerializableElement(descriptor, 5, RoomVectorDtoSerializer.INSTANCE, rotation);
                    seen |= 32;
                    break;
                case 6:
                    isInScene = composite.decodeBooleanElement(descriptor, 6);
                    seen |= 64;
                    break;
                default:
                    // Indices outside 0 to 6 do not belong to this descriptor and raise an
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Example: input with only furnitureId and isInScene gives seen = 1 | 64 = 65. The
        // constructor receives null for the strings and vectors whose bits are clear.
        return new RoomFurnitureSaveItemDto(seen, furnitureId, furnitureType, categoryCode, categoryName, position, rotation, isInScene);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomFurnitureSaveItemDto roomFurnitureSaveItemDto = (RoomFurnitureSaveItemDto) obj;
        Intrinsics.checkNotNullParameter(roomFurnitureSaveItemDto, "value");
        SerialDescriptor descriptor = RoomFurnitureSaveItemDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        String furnitureId = roomFurnitureSaveItemDto.furnitureId;
        boolean isInScene = roomFurnitureSaveItemDto.isInScene;
        RoomVectorDto rotation = roomFurnitureSaveItemDto.rotation;
        RoomVectorDto position = roomFurnitureSaveItemDto.position;
        String categoryName = roomFurnitureSaveItemDto.categoryName;
        String categoryCode = roomFurnitureSaveItemDto.categoryCode;
        String furnitureType = roomFurnitureSaveItemDto.furnitureType;
        CompositeEncoder jsonEncoder = composite;
        jsonEncoder.encodeStringElement(descriptor, 0, furnitureId);
        // The string defaults are "", so an empty type, category code or category name is left out
        // of the output unless defaults are requested.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(furnitureType, "")) {
            jsonEncoder.encodeStringElement(descriptor, 1, furnitureType);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(categoryCode, "")) {
            jsonEncoder.encodeStringElement(descriptor, 2, categoryCode);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(categoryName, "")) {
            jsonEncoder.encodeStringElement(descriptor, 3, categoryName);
        }
        // The default for position is a newly built RoomVectorDto(), created on every call just
        // for this comparison. A vector equal to it, judged by RoomVectorDto's equals, is omitted
        // when defaults are off. Rotation below follows the same rule.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(position, new RoomVectorDto())) {
            jsonEncoder.encodeSerializableElement(descriptor, 4, RoomVectorDtoSerializer.INSTANCE, position);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(rotation, new RoomVectorDto())) {
            jsonEncoder.encodeSerializableElement(descriptor, 5, RoomVectorDtoSerializer.INSTANCE, rotation);
        }
        // isInScene defaults to false, so only true is written unless defaults are requested.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 6) || isInScene) {
            jsonEncoder.encodeBooleanElement(descriptor, 6, isInScene);
        }
        // endStructure closes the object after the last element that was written.
        composite.endStructure(descriptor);
    }
}
