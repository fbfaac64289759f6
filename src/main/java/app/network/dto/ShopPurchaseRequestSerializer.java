/*
 * Converts ShopPurchaseRequest to and from a structure with two required string elements,
 * product_id and request_id. deserialize gathers each element the decoder reports and a bitmask of
 * what it saw, then calls the request's constructor. serialize writes both elements
 * unconditionally, since neither can be skipped as a default.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class ShopPurchaseRequestSerializer implements GeneratedSerializer {
    public static final ShopPurchaseRequestSerializer instance = new ShopPurchaseRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor object = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ShopPurchaseRequest", instance, 2);
        // Element 0 is product_id and element 1 is request_id. Both are marked required.
        object.addElement("product_id", false);
        object.addElement("request_id", false);
        descriptor = object;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Two string serializers, one per element in index order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        String productId = null;
        String requestId = null;
        // bitmask of the fields present in the input
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends reading. Indices 0 and 1 map to the two fields, and any other index raises
            // UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    requestId = input.decodeStringElement(desc, 1);
                    // Bit 2 marks request_id and bit 1 marks product_id. A body with only
                    // product_id ends with seen = 1.
                    seen |= 2;
                } else {
                    productId = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // The constructor takes productId before seen and requestId after it. Both ids are
        // strings, so swapping them would still compile.
        return new ShopPurchaseRequest(productId, seen, requestId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ShopPurchaseRequest request = (ShopPurchaseRequest) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        String productId = request.productId;
        CompositeEncoder jsonOutput = output;
        jsonOutput.encodeStringElement(desc, 0, productId);
        // Written second, keeping the element index order of the descriptor.
        jsonOutput.encodeStringElement(desc, 1, request.requestId);
        output.endStructure(desc);
    }
}
