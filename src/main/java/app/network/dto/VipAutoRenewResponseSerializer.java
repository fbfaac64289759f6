/*
 * Converts VIP auto-renew settings to and from the element stream using a five-element descriptor
 * built once in the static block, with every element optional. deserialize collects the values and
 * a presence mask for the VipAutoRenewResponse constructor. serialize writes an element only when
 * the format asks for defaults or the value differs from the default implied by the comparisons.
 * An object holding only those defaults therefore encodes as an empty structure.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class VipAutoRenewResponseSerializer implements GeneratedSerializer {
    public static final VipAutoRenewResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VipAutoRenewResponseSerializer serializer = new VipAutoRenewResponseSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipAutoRenewResponse", serializer, 5);
        // Every element is added as optional; indexes 0 to 4 are the ones deserialize and
        // serialize use.
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        pluginGeneratedSerialDescriptor.addElement("status", true);
        pluginGeneratedSerialDescriptor.addElement("plan_id", true);
        pluginGeneratedSerialDescriptor.addElement("next_renew_at", true);
        pluginGeneratedSerialDescriptor.addElement("channel", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringType = StringSerializer.INSTANCE;
        // next_renew_at, index 3, is the only element that may be null.
        return new KSerializer[]{BooleanSerializer.INSTANCE, stringType, stringType, BuiltinSerializersKt.getNullable(stringType), stringType};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // Reading element n sets bit n, so input carrying only enabled and channel gives 1 | 16 =
        // 17.
        int bitMask = 0;
        boolean enabled = false;
        String channel = null;
        String nextRenewAt = null;
        boolean isDecoding = true;
        String planId = null;
        String status = null;
        while (isDecoding) {
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index == -1) {
                isDecoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index == 4) {
                                bitMask |= 16;
                                channel = compositeDecoder.decodeStringElement(desc, 4);
                            } else {
                                // An index above 4 is rejected as unknown.
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            bitMask |= 8;
                            // The nullable path lets an explicit null for next_renew_at decode
                            // without error. The current value is passed as the previous one.
                            nextRenewAt = (String) compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, nextRenewAt);
                        }
                    } else {
                        bitMask |= 4;
                        planId = compositeDecoder.decodeStringElement(desc, 2);
                    }
                } else {
                    bitMask |= 2;
                    status = compositeDecoder.decodeStringElement(desc, 1);
                }
            } else {
                bitMask |= 1;
                enabled = compositeDecoder.decodeBooleanElement(desc, 0);
            }
        }
        compositeDecoder.endStructure(desc);
        // Constructor order differs from index order: the four strings come first and enabled
        // comes last.
        return new VipAutoRenewResponse(bitMask, status, planId, nextRenewAt, channel, enabled);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VipAutoRenewResponse item = (VipAutoRenewResponse) value;
        Intrinsics.checkNotNullParameter(item, "value");
        String channel = item.channel;
        String nextRenewAt = item.nextRenewAt;
        String planId = item.planId;
        String status = item.status;
        boolean enabled = item.enabled;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // enabled is written only when true, unless defaults are requested.
        if (output.shouldEncodeElementDefault(desc, 0) || enabled) {
            output.encodeBooleanElement(desc, 0, enabled);
        }
        // status is skipped while it equals "disabled", plan_id while empty, next_renew_at while
        // null, and channel while it matches its fixed literal. A disabled record with no plan, no
        // date and the default channel therefore writes no keys.
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(status, "disabled")) {
            output.encodeStringElement(desc, 1, status);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(planId, "")) {
            output.encodeStringElement(desc, 2, planId);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || nextRenewAt != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, nextRenewAt);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(channel, "alipay")) {
            output.encodeStringElement(desc, 4, channel);
        }
        output.endStructure(desc);
    }
}
