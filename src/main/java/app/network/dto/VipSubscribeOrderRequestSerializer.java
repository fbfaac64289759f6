/*
 * Converts VipSubscribeOrderRequest to and from kotlinx.serialization formats as plan_id,
 * pay_channel and auto_renew. The static block creates the single INSTANCE and its descriptor. The
 * two strings are required and always written. auto_renew is optional and is written only when it
 * is true, unless the format asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class VipSubscribeOrderRequestSerializer implements GeneratedSerializer {
    public static final VipSubscribeOrderRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VipSubscribeOrderRequestSerializer vipSubscribeOrderRequestSerializer = new VipSubscribeOrderRequestSerializer();
        INSTANCE = vipSubscribeOrderRequestSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipSubscribeOrderRequest", vipSubscribeOrderRequestSerializer, 3);
        // These snake_case names are the element keys in the encoded form, and indexes 0 to 2
        // follow this order.
        pluginDescriptor.addElement("plan_id", false);
        pluginDescriptor.addElement("pay_channel", false);
        pluginDescriptor.addElement("auto_renew", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String planId = null;
        boolean reading = true;
        // Each bit records which element was present in the input.
        int mask = 0;
        // autoRenew starts as false, so when the input lacks it the value stays false and bit 4
        // stays clear.
        boolean autoRenew = false;
        String payChannel = null;
        // Example: input with only plan_id and pay_channel ends with mask 3.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                planId = composite.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                payChannel = composite.decodeStringElement(desc, 1);
                mask |= 2;
            } else if (index == 2) {
                autoRenew = composite.decodeBooleanElement(desc, 2);
                mask |= 4;
            } else {
                // An index outside 0 to 2 is not defined by this descriptor and aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The constructor takes autoRenew first, then the mask, then the two strings in element
        // order.
        return new VipSubscribeOrderRequest(autoRenew, mask, planId, payChannel);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        VipSubscribeOrderRequest value = (VipSubscribeOrderRequest) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String planId = value.planId;
        boolean autoRenew = value.autoRenew;
        // Both strings are required, so they are written on every call without a default test.
        composite.encodeStringElement(desc, 0, planId);
        composite.encodeStringElement(desc, 1, value.payChannel);
        // The default is false, so the test reduces to the flag itself. true is always written,
        // and false only when defaults are requested.
        if (composite.shouldEncodeElementDefault(desc, 2) || autoRenew) {
            composite.encodeBooleanElement(desc, 2, autoRenew);
        }
        composite.endStructure(desc);
    }
}
