/*
 * Encodes and decodes VipSubscribeCallbackRequest, a payment callback record. It holds an order, a
 * channel, a transaction, an amount in cents, a payment time and a signature. deserialize switches
 * on each element index, stores the value in a local and sets the matching seenMask bit. It then
 * passes the mask and all six values to the DTO's seenMask constructor. serialize writes the five
 * required elements every time and writes the signature only under the default rule. Element names
 * on the wire are snake_case, while the Java fields are camelCase.
 */
package app.network.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class VipSubscribeCallbackRequestSerializer implements GeneratedSerializer {
    public static final VipSubscribeCallbackRequestSerializer INSTANCE = new VipSubscribeCallbackRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Six elements in a fixed order; false marks the first five as required, and true makes
        // signature optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipSubscribeCallbackRequest", INSTANCE, 6);
        pluginDescriptor.addElement("order_id", false);
        pluginDescriptor.addElement("pay_channel", false);
        pluginDescriptor.addElement("transaction_id", false);
        pluginDescriptor.addElement("paid_amount_cents", false);
        pluginDescriptor.addElement("paid_at", false);
        pluginDescriptor.addElement("signature", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order mirrors the descriptor: paid_amount_cents at index 3 is the only Int, and
        // every other element is a string.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // One bit per element, from 1 up to 32; a full payload gives 63, and one without a
        // signature gives 31.
        int seenMask = 0;
        int paidAmountCents = 0;
        String orderId = null;
        String payChannel = null;
        String transactionId = null;
        String paidAt = null;
        String signature = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 means the decoder has no more elements.
                case -1:
                    reading = false;
                    break;
                case 0:
                    orderId = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    payChannel = composite.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    transactionId = composite.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    // The amount is read as a whole Int count of cents.
                    paidAmountCents = composite.decodeIntElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    paidAt = composite.decodeStringElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    signature = composite.decodeStringElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                default:
                    // An unknown index stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // Absent strings arrive as null and an absent amount as 0; the constructor decides how the
        // mask is enforced.
        return new VipSubscribeCallbackRequest(seenMask, orderId, payChannel, transactionId, paidAmountCents, paidAt, signature);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VipSubscribeCallbackRequest vipSubscribeCallbackRequest = (VipSubscribeCallbackRequest) value;
        Intrinsics.checkNotNullParameter(vipSubscribeCallbackRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        String orderId = vipSubscribeCallbackRequest.orderId;
        String signature = vipSubscribeCallbackRequest.signature;
        CompositeEncoder output = composite;
        // Required elements go out in index order with no default check.
        output.encodeStringElement(serialDescriptor, 0, orderId);
        output.encodeStringElement(serialDescriptor, 1, vipSubscribeCallbackRequest.payChannel);
        output.encodeStringElement(serialDescriptor, 2, vipSubscribeCallbackRequest.transactionId);
        output.encodeIntElement(serialDescriptor, 3, vipSubscribeCallbackRequest.paidAmountCents);
        output.encodeStringElement(serialDescriptor, 4, vipSubscribeCallbackRequest.paidAt);
        // The signature is omitted while it still holds its default value
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(signature, "mock")) {
            output.encodeStringElement(serialDescriptor, 5, signature);
        }
        composite.endStructure(serialDescriptor);
    }
}
