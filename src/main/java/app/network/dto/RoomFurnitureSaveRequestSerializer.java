/*
 * Converts a furniture save request, whose only element is the required furnitureList, to and from
 * the serialization format. The list serializer is not built here; it is taken lazily from
 * RoomFurnitureSaveRequest.serializers[0], so childSerializers, deserialize and serialize all
 * share the same instance. deserialize collects the list and a presence flag and passes both to
 * RoomFurnitureSaveRequest, and serialize always writes the list.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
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
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class RoomFurnitureSaveRequestSerializer implements GeneratedSerializer {
    public static final RoomFurnitureSaveRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomFurnitureSaveRequestSerializer roomFurnitureSaveRequestSerializer = new RoomFurnitureSaveRequestSerializer();
        INSTANCE = roomFurnitureSaveRequestSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureSaveRequest", roomFurnitureSaveRequestSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("furnitureList", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Calling getValue creates the lazy entry on first use; later calls reuse it.
        return new KSerializer[]{(KSerializer) RoomFurnitureSaveRequest.serializers[0].getValue()};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Fetched once before the loop, so every furnitureList occurrence decodes with the same
        // serializer.
        Lazy[] serializers = RoomFurnitureSaveRequest.serializers;
        boolean z = true;
        List list = null;
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // The previously decoded list is passed as the old value, so a repeated
                // furnitureList key reaches the list serializer together with the earlier result.
                list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), list);
                // With a single element, the mask is 1 once the list has been read, or 0 if the
                // list never appeared.
                i = 1;
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The arguments go list first, then mask, unlike the mask-first constructors of the other
        // types here.
        return new RoomFurnitureSaveRequest(list, i);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        RoomFurnitureSaveRequest roomFurnitureSaveRequest = (RoomFurnitureSaveRequest) obj;
        Intrinsics.checkNotNullParameter(roomFurnitureSaveRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer listSerializer = (KSerializer) RoomFurnitureSaveRequest.serializers[0].getValue();
        List furnitureList = roomFurnitureSaveRequest.furnitureList;
        // The list is written unconditionally, since the element is required and has no skip rule.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, listSerializer, furnitureList);
        beginStructure.endStructure(serialDescriptor);
    }
}
