/*
 * Converts RoomFurnitureUpdatedDto to and from a four-element structure whose only required
 * element is roomUserId. The list element's serializer comes from slot 2 of the DTO's lazily built
 * serializers array, which childSerializers, deserialize and serialize all read. deserialize
 * records present elements in a bitmask for the DTO constructor. serialize omits optional elements
 * holding default values unless the format asks for defaults.
 */
package app.network.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlin.Lazy;
import kotlin.collections.EmptyList;

public final class RoomFurnitureUpdatedDtoSerializer implements GeneratedSerializer {
    public static final RoomFurnitureUpdatedDtoSerializer instance = new RoomFurnitureUpdatedDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indices are 0 roomUserId, 1 actorUserId, 2 furnitureList and 3 serverTime. The
        // serializers array is indexed by the same numbers.
        PluginGeneratedSerialDescriptor object = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureUpdatedDto", instance, 4);
        object.addElement("roomUserId", false);
        object.addElement("actorUserId", true);
        object.addElement("furnitureList", true);
        object.addElement("serverTime", true);
        descriptor = object;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] serializers = RoomFurnitureUpdatedDto.serializers;
        // Lazy.getValue builds the list serializer on first use and returns the same instance
        // afterwards.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) serializers[2].getValue(), LongSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] serializers = RoomFurnitureUpdatedDto.serializers;
        String roomUserId = null;
        String actorUserId = null;
        List furnitureList = null;
        long serverTime = 0;
        // bitmask of the fields present in the input
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // -1 ends the loop. Each branch sets bit 1 << index, so a message with roomUserId and
            // serverTime gives seen = 1 | 8 = 9.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Indices beyond 3 raise UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                            serverTime = input.decodeLongElement(desc, 3);
                            seen |= 8;
                        } else {
                            // The list read so far is passed as the previous value. On the
                            // element's first occurrence it is null.
                            furnitureList = (List) input.decodeSerializableElement(desc, 2, (KSerializer) serializers[2].getValue(), furnitureList);
                            seen |= 4;
                        }
                    } else {
                        actorUserId = input.decodeStringElement(desc, 1);
                        seen |= 2;
                    }
                } else {
                    roomUserId = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // Unread fields reach the constructor as null or 0 placeholders alongside seen.
        return new RoomFurnitureUpdatedDto(seen, roomUserId, actorUserId, furnitureList, serverTime);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RoomFurnitureUpdatedDto dto = (RoomFurnitureUpdatedDto) value;
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] serializers = RoomFurnitureUpdatedDto.serializers;
        String roomUserId = dto.roomUserId;
        long serverTime = dto.serverTime;
        List furnitureList = dto.furnitureList;
        String actorUserId = dto.actorUserId;
        CompositeEncoder jsonOutput = output;
        // roomUserId is required, so it is always written.
        jsonOutput.encodeStringElement(desc, 0, roomUserId);
        // optional fields are written only when they differ from their defaults
        if (jsonOutput.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(actorUserId, "")) {
            jsonOutput.encodeStringElement(desc, 1, actorUserId);
        }
        // areEqual calls furnitureList.equals(EmptyList.INSTANCE), and a list's equals is true
        // against any empty list. Every empty furniture list is therefore omitted when defaults
        // are not encoded.
        if (jsonOutput.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(furnitureList, EmptyList.INSTANCE)) {
            jsonOutput.encodeSerializableElement(desc, 2, (KSerializer) serializers[2].getValue(), furnitureList);
        }
        // With default settings, a DTO holding "", an empty list and 0 writes only roomUserId.
        if (jsonOutput.shouldEncodeElementDefault(desc, 3) || serverTime != 0) {
            jsonOutput.encodeLongElement(desc, 3, serverTime);
        }
        output.endStructure(desc);
    }
}
