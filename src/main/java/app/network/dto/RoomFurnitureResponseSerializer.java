/*
 * Serializes RoomFurnitureResponse as a required userId string plus an optional furnitureList. The
 * list's serializer comes lazily from slot 1 of the DTO's $childSerializers. deserialize collects
 * elements in any order, marks each in a two-bit mask, and hands the mask, userId and list to the
 * DTO constructor. serialize always writes userId, and writes the list only when it is non-empty
 * or the encoder asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomFurnitureResponseSerializer implements GeneratedSerializer {
    public static final RoomFurnitureResponseSerializer INSTANCE = new RoomFurnitureResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // userId is required (false) and furnitureList is optional (true); their positions become
        // indices 0 and 1 in the methods below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureResponse", INSTANCE, 2);
        serialDescriptor.addElement("userId", false);
        serialDescriptor.addElement("furnitureList", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = RoomFurnitureResponse.$childSerializers;
        // Slot 0 is the plain string serializer; slot 1 is resolved from the lazy array on its
        // first getValue.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) childSerializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomFurnitureResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = RoomFurnitureResponse.$childSerializers;
        String userId = null;
        boolean reading = true;
        // Bit value 1 marks userId and bit value 2 marks furnitureList, so a response carrying
        // only userId ends with mask 1.
        int seenMask = 0;
        List furnitureList = null;
        while (reading) {
            // A return of -1 ends the loop, and any index other than 0 or 1 throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // Any list already read for this index is passed in as the previous value.
                    furnitureList = (List) compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), furnitureList);
                    seenMask |= 2;
                    continue;
                }
                userId = compositeDecoder.decodeStringElement(descriptor, 0);
                seenMask |= 1;
                continue;
            }
            reading = false;
        }
        compositeDecoder.endStructure(descriptor);
        // The constructor takes the mask first, then the values in element order.
        return new RoomFurnitureResponse(seenMask, userId, furnitureList);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomFurnitureResponse response = (RoomFurnitureResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor descriptor = RoomFurnitureResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = RoomFurnitureResponse.$childSerializers;
        String userId = response.userId;
        List furnitureList = response.furnitureList;
        // userId has no default, so it is written every time.
        compositeEncoder.encodeStringElement(descriptor, 0, userId);
        // Equality here calls furnitureList.equals, and an empty list of any List type equals
        // EmptyList, so an empty ArrayList also counts as the default and is omitted unless
        // defaults are requested. A list with one item is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(furnitureList, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), furnitureList);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
