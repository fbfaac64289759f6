/*
 * Maps RoomFurnitureCatalogRequestPayload to and from encoder calls using one shared INSTANCE and
 * a static two-element descriptor. deserialize reads a required roomUserId and an optional
 * knownCatalogHash in any order and tracks which of them arrived in a mask. serialize always
 * writes roomUserId, but omits knownCatalogHash while it is empty unless the format asks for
 * defaults.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

public final class RoomFurnitureCatalogRequestPayloadSerializer implements GeneratedSerializer {
    public static final RoomFurnitureCatalogRequestPayloadSerializer INSTANCE = new RoomFurnitureCatalogRequestPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureCatalogRequestPayload", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("roomUserId", false);
        // knownCatalogHash is marked optional, so a request may leave it out.
        pluginGeneratedSerialDescriptor.addElement("knownCatalogHash", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements use the non-nullable string serializer, listed in index order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str2 = null;
        boolean z = true;
        // i2 gets bit 1 for roomUserId and bit 2 for knownCatalogHash, so a payload carrying only
        // roomUserId ends with i2 = 1.
        int i2 = 0;
        String str = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str2 = beginStructure.decodeStringElement(serialDescriptor, 0);
                i2 |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str = beginStructure.decodeStringElement(serialDescriptor, 1);
                i2 |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The constructor takes roomUserId first, then the mask, then knownCatalogHash, which
        // differs from the descriptor order.
        return new RoomFurnitureCatalogRequestPayload(str2, i2, str);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomFurnitureCatalogRequestPayload self = (RoomFurnitureCatalogRequestPayload) obj;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder localEncoder = encoder.beginStructure(serialDesc);
        String str = self.knownCatalogHash;
        CompositeEncoder streamingJsonEncoder = localEncoder;
        streamingJsonEncoder.encodeStringElement(serialDesc, 0, self.roomUserId);
        // knownCatalogHash is written when the format asks for defaults or when it differs from
        // the empty string. For example, a hash of "abc" is written, while an empty hash is
        // skipped under default settings.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(str, "")) {
            streamingJsonEncoder.encodeStringElement(serialDesc, 1, str);
        }
        // Closes the object on the encoder that opened it, after the optional element.
        localEncoder.endStructure(serialDesc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
