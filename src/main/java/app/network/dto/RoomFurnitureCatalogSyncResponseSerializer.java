/*
 * Serializes the room furniture catalog sync response through kotlinx.serialization as a singleton
 * GeneratedSerializer. All four elements are optional in the descriptor, so any subset, even an
 * empty object, decodes. deserialize records which indices arrived in a mask and passes it to the
 * DTO constructor. serialize mirrors this by leaving out elements that hold an empty string, zero
 * or false, unless the format asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomFurnitureCatalogSyncResponseSerializer implements GeneratedSerializer {
    public static final RoomFurnitureCatalogSyncResponseSerializer INSTANCE = new RoomFurnitureCatalogSyncResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 4 must match the addElement calls, and every element is flagged optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFurnitureCatalogSyncResponse", INSTANCE, 4);
        serialDescriptor.addElement("catalogVersion", true);
        serialDescriptor.addElement("catalogHash", true);
        serialDescriptor.addElement("totalItems", true);
        serialDescriptor.addElement("synced", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must mirror the descriptor: two strings, then the int count, then the boolean.
        return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomFurnitureCatalogSyncResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Bit set of the element indices read from the input.
        int seenMask = 0;
        String catalogVersion = null;
        String catalogHash = null;
        int totalItems = 0;
        boolean synced = false;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // The nested tests form a dispatch on the element index. -1 ends the loop, 0 to 3 each
            // read one element and set bit 1 << index, and any other index throws.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // For example, input holding only totalItems and synced gives a mask
                            // of 4 | 8 = 12, leaving both strings null for the constructor to
                            // handle.
                            if (index == 3) {
                                synced = composite.decodeBooleanElement(descriptor, 3);
                                seenMask |= 8;
                            } else {
                                // An index above 3 does not belong to this descriptor, so decoding
                                // stops here.
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            totalItems = composite.decodeIntElement(descriptor, 2);
                            seenMask |= 4;
                        }
                    } else {
                        catalogHash = composite.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    catalogVersion = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        // The mask travels with the values so the constructor knows which of them were actually
        // decoded.
        return new RoomFurnitureCatalogSyncResponse(seenMask, catalogVersion, catalogHash, totalItems, synced);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomFurnitureCatalogSyncResponse roomFurnitureCatalogSyncResponse = (RoomFurnitureCatalogSyncResponse) obj;
        SerialDescriptor descriptor = RoomFurnitureCatalogSyncResponseSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // catalogVersion and catalogHash are written only when they are not the empty string, or
        // when defaults are forced, so "" produces no key.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(roomFurnitureCatalogSyncResponse.catalogVersion, "")) {
            composite.encodeStringElement(descriptor, 0, roomFurnitureCatalogSyncResponse.catalogVersion);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(roomFurnitureCatalogSyncResponse.catalogHash, "")) {
            composite.encodeStringElement(descriptor, 1, roomFurnitureCatalogSyncResponse.catalogHash);
        }
        // totalItems is compared with 0 and synced with false, so zero and false are omitted
        // unless defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || roomFurnitureCatalogSyncResponse.totalItems != 0) {
            composite.encodeIntElement(descriptor, 2, roomFurnitureCatalogSyncResponse.totalItems);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || roomFurnitureCatalogSyncResponse.synced) {
            composite.encodeBooleanElement(descriptor, 3, roomFurnitureCatalogSyncResponse.synced);
        }
        composite.endStructure(descriptor);
    }
}
