/*
 * Serializes VipOrdersResponse, whose only element is an optional orders list encoded by the
 * serializer in slot 0 of the DTO's lazy $childSerializers. deserialize reads the list if present
 * and reports its presence to the DTO constructor as mask 1 or 0. serialize drops an empty list
 * unless the encoder asks for defaults.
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

public final class VipOrdersResponseSerializer implements GeneratedSerializer {
    public static final VipOrdersResponseSerializer INSTANCE = new VipOrdersResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // There is one element, at index 0, and it is optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipOrdersResponse", INSTANCE, 1);
        serialDescriptor.addElement("orders", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) VipOrdersResponse.$childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = VipOrdersResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = VipOrdersResponse.$childSerializers;
        List orders = null;
        boolean reading = true;
        // With a single element the mask is either 0 (orders absent) or 1 (present), so a plain
        // assignment does the same work as OR.
        int seenMask = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 throws UnknownFieldException, and -1 ends the loop.
                    throw new UnknownFieldException(index);
                }
                // A repeated orders key hands the earlier list back as the previous value.
                orders = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), orders);
                seenMask = 1;
                continue;
            }
            reading = false;
        }
        compositeDecoder.endStructure(descriptor);
        // The argument order is the list first, then the mask.
        return new VipOrdersResponse(orders, seenMask);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VipOrdersResponse response = (VipOrdersResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        List orders = response.orders;
        SerialDescriptor descriptor = VipOrdersResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = VipOrdersResponse.$childSerializers;
        // An empty list of any List type equals EmptyList and is skipped when defaults are not
        // requested; a list with one order is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(orders, EmptyList.INSTANCE)) {
            KSerializer ordersSerializer = (KSerializer) childSerializers[0].getValue();
            compositeEncoder.encodeSerializableElement(descriptor, 0, ordersSerializer, orders);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
