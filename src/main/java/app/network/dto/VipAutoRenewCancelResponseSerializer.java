/*
 * Serializes the response to cancelling VIP auto renewal, which has a canceled flag and a status
 * string, both optional. Decoding reads them in any order into locals, records each one seen in a
 * mask, and calls the response constructor with status first, then the mask, then the flag.
 * Encoding skips each value that matches the one tested in serialize, unless the format asks for
 * defaults.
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

public final class VipAutoRenewCancelResponseSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final VipAutoRenewCancelResponseSerializer INSTANCE = new VipAutoRenewCancelResponseSerializer();

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipAutoRenewCancelResponse", INSTANCE, 2);
        // Both elements are optional, so an empty object decodes with no bits set.
        serialDescriptor.addElement("canceled", true);
        serialDescriptor.addElement("status", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The entries follow element order: the boolean at 0, the string at 1.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String status = null;
        boolean canceled = false;
        // Bit 1 marks canceled and bit 2 marks status. Input with only status gives a mask of 2.
        int seenMask = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 means the object has no more elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                canceled = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                seenMask |= 1;
            } else {
                // Only indexes 0 and 1 are known; any other index throws.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                status = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The argument order differs from element order: status, then the mask, then canceled.
        return new VipAutoRenewCancelResponse(status, seenMask, canceled);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        VipAutoRenewCancelResponse vipAutoRenewCancelResponse = (VipAutoRenewCancelResponse) obj;
        Intrinsics.checkNotNullParameter(vipAutoRenewCancelResponse, "value");
        // Reading the fields before beginStructure does not change the output order, which follows
        // element indexes 0 then 1.
        String status = vipAutoRenewCancelResponse.status;
        boolean canceled = vipAutoRenewCancelResponse.canceled;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // canceled is written only when true, and status only when it is not "disabled", unless
        // n(serialDescriptor) returns true.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || canceled) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, canceled);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(status, "disabled")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, status);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
