/*
 * Converts RoomFurnitureCatalogSyncRequest to and from kotlinx.serialization formats as
 * catalogVersion, catalogHash and a categories list. The static block creates the single INSTANCE
 * and the shared descriptor. Every method depends on its element order: 0 is the version, 1 the
 * hash and 2 the categories. catalogHash is the one required element and is always written. The
 * version and the list are skipped on output when they equal their defaults, unless the format
 * asks for defaults.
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

public final class RoomFurnitureCatalogSyncRequestSerializer implements GeneratedSerializer {
    public static final RoomFurnitureCatalogSyncRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomFurnitureCatalogSyncRequestSerializer roomFurnitureCatalogSyncRequestSerializer = new RoomFurnitureCatalogSyncRequestSerializer();
        INSTANCE = roomFurnitureCatalogSyncRequestSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureCatalogSyncRequest", roomFurnitureCatalogSyncRequestSerializer, 3);
        pluginDescriptor.addElement("catalogVersion", true);
        // catalogHash sits in the middle of the element order but is the only element added with
        // false, which marks it required.
        pluginDescriptor.addElement("catalogHash", false);
        pluginDescriptor.addElement("categories", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = RoomFurnitureCatalogSyncRequest.childSerializers;
        // Both strings use the plain string serializer. Only the list needs the lazily built
        // serializer at index 2 of RoomFurnitureCatalogSyncRequest.childSerializers.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) serializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] serializers = RoomFurnitureCatalogSyncRequest.childSerializers;
        String catalogVersion = null;
        boolean reading = true;
        // Each bit records which element was present in the input.
        int mask = 0;
        String catalogHash = null;
        List categories = null;
        // Each index read sets its own bit. Example: input holding only catalogHash ends with mask
        // 2, with catalogVersion and categories still null.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                catalogVersion = composite.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                catalogHash = composite.decodeStringElement(desc, 1);
                mask |= 2;
            } else if (index == 2) {
                categories = (List) composite.decodeSerializableElement(desc, 2, (KSerializer) serializers[2].getValue(), categories);
                mask |= 4;
            } else {
                // An index outside 0 to 2 is not part of this descriptor and stops decoding with
                // an exception.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The constructor receives the mask first, then the values in element order.
        return new RoomFurnitureCatalogSyncRequest(mask, catalogVersion, catalogHash, categories);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomFurnitureCatalogSyncRequest value = (RoomFurnitureCatalogSyncRequest) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        String catalogVersion = value.catalogVersion;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] serializers = RoomFurnitureCatalogSyncRequest.childSerializers;
        // Optional elements are written only when they differ from their defaults.
        if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(catalogVersion, "")) {
            composite.encodeStringElement(desc, 0, catalogVersion);
        }
        String catalogHash = value.catalogHash;
        List categories = value.categories;
        // catalogHash is written on every call, even when empty, because as a required element it
        // has no default to compare against.
        composite.encodeStringElement(desc, 1, catalogHash);
        // The comparison follows the List equality contract, so any empty categories list counts
        // as the default and is dropped when defaults are off.
        if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(categories, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(desc, 2, (KSerializer) serializers[2].getValue(), categories);
        }
        composite.endStructure(desc);
    }
}
