/*
 * Encodes and decodes RoomFurnitureCatalogResponse. It has a required userId, optional
 * catalogVersion and catalogHash strings and an optional categories list. Decoding collects the
 * elements into locals, records each index it sees as a bit of seenMask and passes everything to
 * the DTO's seenMask constructor. Encoding writes userId, then writes each optional element only
 * when it differs from its default or the format asks for defaults. The categories serializer is
 * shared with the DTO through index 3 of its lazy serializers array.
 */
package app.network.dto;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class RoomFurnitureCatalogResponseSerializer implements GeneratedSerializer {
    public static final RoomFurnitureCatalogResponseSerializer INSTANCE = new RoomFurnitureCatalogResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Indexes: 0 userId (required), 1 catalogVersion, 2 catalogHash, 3 categories. Decode,
        // encode and childSerializers all use these same numbers.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureCatalogResponse", INSTANCE, 4);
        pluginDescriptor.addElement("userId", false);
        pluginDescriptor.addElement("catalogVersion", true);
        pluginDescriptor.addElement("catalogHash", true);
        pluginDescriptor.addElement("categories", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = RoomFurnitureCatalogResponse.serializers;
        // Index 3 of the DTO's lazy array matches element 3, so every path uses the same list
        // serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) serializers[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = RoomFurnitureCatalogResponse.serializers;
        List categories = null;
        String userId = null;
        String catalogVersion = null;
        String catalogHash = null;
        // For example, input with only userId and categories gives 1 | 8 = 9, and the constructor
        // then applies defaults for the clear bits.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                userId = composite.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                catalogVersion = composite.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                catalogHash = composite.decodeStringElement(serialDescriptor, 2);
                seenMask |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                // The earlier categories value is passed as the previous value, which the library
                // may merge with if the key repeats.
                categories = (List) composite.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), categories);
                seenMask |= 8;
            }
        }
        composite.endStructure(serialDescriptor);
        // After the mask, the arguments follow the element order.
        return new RoomFurnitureCatalogResponse(seenMask, userId, catalogVersion, catalogHash, categories);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomFurnitureCatalogResponse roomFurnitureCatalogResponse = (RoomFurnitureCatalogResponse) value;
        Intrinsics.checkNotNullParameter(roomFurnitureCatalogResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = RoomFurnitureCatalogResponse.serializers;
        // Element 0 is named userId on the wire but its value comes from the roomUserId field.
        String userId = roomFurnitureCatalogResponse.roomUserId;
        List categories = roomFurnitureCatalogResponse.categories;
        String catalogHash = roomFurnitureCatalogResponse.catalogHash;
        String catalogVersion = roomFurnitureCatalogResponse.catalogVersion;
        CompositeEncoder output = composite;
        output.encodeStringElement(serialDescriptor, 0, userId);
        // An empty catalogVersion is left out unless defaults are requested; for example, "" with
        // defaults off writes nothing for index 1.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(catalogVersion, "")) {
            output.encodeStringElement(serialDescriptor, 1, catalogVersion);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(catalogHash, "")) {
            output.encodeStringElement(serialDescriptor, 2, catalogHash);
        }
        // Under the List equals contract any empty list equals EmptyList.INSTANCE, so an empty
        // categories list of any concrete type is skipped.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(categories, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), categories);
        }
        composite.endStructure(serialDescriptor);
    }
}
