/*
 * Reads and writes DressAssetsResponse, whose only element is the required assets list.
 * deserialize loops over element indexes until the decoder reports -1. It stores the list, sets
 * seenMask to 1 when the list appears, and hands both to the DTO constructor. serialize writes the
 * list every time. The list's serializer comes from index 0 of the DTO's lazy serializers array,
 * so childSerializers, deserialize and serialize all share one instance.
 */
package app.network.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class DressAssetsResponseSerializer implements GeneratedSerializer {
    public static final DressAssetsResponseSerializer INSTANCE = new DressAssetsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // A descriptor with one element; false marks assets as not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DressAssetsResponse", INSTANCE, 1);
        pluginDescriptor.addElement("assets", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // getValue() creates the lazy list serializer the first time any method here needs it.
        return new KSerializer[]{(KSerializer) DressAssetsResponse.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = DressAssetsResponse.serializers;
        List assets = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            // Gives the next element index, or -1 when the structure has no more elements.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Only index 0 exists; any other index fails with UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The earlier list is passed as the previous value, which the library may merge
                // with if the key is repeated.
                assets = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), assets);
                // A plain assignment is enough: with one element the mask can only be 0 or 1.
                seenMask = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        // If assets never appeared, the constructor receives a null list and mask 0 and decides
        // what that means.
        return new DressAssetsResponse(assets, seenMask);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DressAssetsResponse dressAssetsResponse = (DressAssetsResponse) value;
        Intrinsics.checkNotNullParameter(dressAssetsResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        KSerializer kSerializer = (KSerializer) DressAssetsResponse.serializers[0].getValue();
        List assets = dressAssetsResponse.assets;
        // There is no default check here, so the list is written even when it is empty.
        composite.encodeSerializableElement(serialDescriptor, 0, kSerializer, assets);
        composite.endStructure(serialDescriptor);
    }
}
