/*
 * Converts a room dress state to and from a structured encoding with two optional list elements,
 * assetIds at index 0 and items at index 1. The list serializers come from RoomDressStateDto's
 * lazy $childSerializers array and are looked up on each call, so childSerializers and the encode
 * and decode paths use the same instances. deserialize records which lists arrived in a bitmask
 * for the RoomDressStateDto mask constructor, and serialize leaves out lists that are empty.
 */
package app.network.dto;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class RoomDressStateDtoSerializer implements GeneratedSerializer {

    public static final RoomDressStateDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomDressStateDtoSerializer roomDressStateDtoSerializer = new RoomDressStateDtoSerializer();
        INSTANCE = roomDressStateDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixtabex.carpet.data.network.dto.RoomDressStateDto", roomDressStateDtoSerializer, 2);
        // Both elements are marked optional, so input that lacks either list still decodes.
        pluginGeneratedSerialDescriptor.addElement("assetIds", true);
        pluginGeneratedSerialDescriptor.addElement("items", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = RoomDressStateDto.$childSerializers;
        // getValue forces each lazy serializer. Indices 0 and 1 must match the descriptor's
        // element order.
        return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), (KSerializer) lazySerializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RoomDressStateDto.$childSerializers;
        boolean reading = true;
        List assetIds = null;
        List items = null;
        int mask = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // The list read so far is passed back as the previous value, so a repeated key
                // reaches the decoder together with the earlier result.
                assetIds = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), assetIds);
                // Bit 1 marks assetIds and bit 2 marks items, so an object holding only items
                // gives mask 2.
                mask |= 1;
            } else if (decodeElementIndex == 1) {
                items = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), items);
                mask |= 2;
            } else {
                // Any index past 1 is an error rather than being ignored.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new RoomDressStateDto(mask, assetIds, items);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomDressStateDto value = (RoomDressStateDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RoomDressStateDto.$childSerializers;
        // Each list is left out when it equals EmptyList.INSTANCE, unless the encoder asks for
        // defaults. Writing goes through the composite encoder, so any encoder works.
        boolean z = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
        // lists are written only when they are not the empty default
        if (z || !Intrinsics.areEqual(value.assetIds, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), value.assetIds);
        }
        // Intrinsics.areEqual calls equals, and list equality is element by element, so any empty
        // list counts as the default, not only EmptyList.INSTANCE. For example, assetIds = [] and
        // items = [x] writes only items.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.items, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), value.items);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
