/*
 * Converts DressEquippedResponse to and from kotlinx.serialization formats as a structure of three
 * optional elements: user_id, asset_ids and items. The static block builds the single INSTANCE and
 * one shared descriptor. getDescriptor, deserialize and serialize all work against that
 * descriptor, so element indexes 0 to 2 must stay in the order the elements are added there. The
 * two list elements use serializers held lazily in DressEquippedResponse.childSerializers, looked
 * up by the same index on each call.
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

public final class DressEquippedResponseSerializer implements GeneratedSerializer {
    public static final DressEquippedResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DressEquippedResponseSerializer dressEquippedResponseSerializer = new DressEquippedResponseSerializer();
        INSTANCE = dressEquippedResponseSerializer;
        // The element count of 3 must match the addElement calls below. Every element is added
        // with true, which marks it optional, so input that lacks any of them still decodes.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DressEquippedResponse", dressEquippedResponseSerializer, 3);
        pluginDescriptor.addElement("user_id", true);
        pluginDescriptor.addElement("asset_ids", true);
        pluginDescriptor.addElement("items", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = DressEquippedResponse.childSerializers;
        // Index 0 uses the plain string serializer, while indexes 1 and 2 force their lazy
        // entries. Slot 0 of the lazy array is not read here.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        // beginStructure and the endStructure call after the loop must bracket every element read
        // on this composite decoder.
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] serializers = DressEquippedResponse.childSerializers;
        String userId = null;
        boolean reading = true;
        // Each bit records which element was present in the input.
        int mask = 0;
        List assetIds = null;
        List items = null;
        // The decoder reports elements in whatever order the input has them, so each branch sets
        // only its own bit. Example: input holding only asset_ids ends with mask 2, and userId and
        // items are still null.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                userId = composite.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                assetIds = (List) composite.decodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), assetIds);
                mask |= 2;
            } else if (index == 2) {
                items = (List) composite.decodeSerializableElement(desc, 2, (KSerializer) serializers[2].getValue(), items);
                mask |= 4;
            } else {
                // Any index other than -1 or 0 to 2 names an element this descriptor does not
                // define, and decoding stops with an exception.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The mask is handed to the constructor together with the values, so it can tell which
        // elements were actually read.
        return new DressEquippedResponse(mask, userId, assetIds, items);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DressEquippedResponse value = (DressEquippedResponse) obj;
        // A null value throws here, before any structure is begun on the encoder.
        Intrinsics.checkNotNullParameter(value, "value");
        List items = value.items;
        List assetIds = value.assetIds;
        String userId = value.userId;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] serializers = DressEquippedResponse.childSerializers;
        // Optional elements are written only when they differ from their defaults.
        if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(userId, "")) {
            composite.encodeStringElement(desc, 0, userId);
        }
        boolean encodeDefault = composite.shouldEncodeElementDefault(desc, 1);
        EmptyList empty = EmptyList.INSTANCE;
        // The comparison with EmptyList follows the List equality contract, so any empty list
        // counts as the default, not only this shared instance. Example: with defaults off,
        // assetIds = [] writes nothing for index 1, while ["a"] writes the element.
        if (encodeDefault || !Intrinsics.areEqual(assetIds, empty)) {
            KSerializer serializer = (KSerializer) serializers[1].getValue();
            composite.encodeSerializableElement(desc, 1, serializer, assetIds);
        }
        // items uses the same empty-list test as assetIds.
        if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(items, empty)) {
            KSerializer serializer = (KSerializer) serializers[2].getValue();
            composite.encodeSerializableElement(desc, 2, serializer, items);
        }
        // endStructure must run after the last element to close the structure opened above.
        composite.endStructure(desc);
    }
}
