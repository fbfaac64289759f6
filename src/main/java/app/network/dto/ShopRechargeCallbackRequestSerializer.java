/*
 * Converts a shop recharge callback request between its object form and a six-element serial
 * structure: order_id, pay_channel, transaction_id, paid_amount_cents, paid_at and signature. The
 * descriptor marks the first five as required and signature as optional. serialize always writes
 * the first five, and writes signature only when it differs from its default literal or defaults
 * are requested. deserialize collects elements in any order, records each in decodedMask, and
 * passes the mask and values to the ShopRechargeCallbackRequest constructor.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlin.jvm.internal.Intrinsics;

public final class ShopRechargeCallbackRequestSerializer implements GeneratedSerializer {
    public static final ShopRechargeCallbackRequestSerializer INSTANCE = new ShopRechargeCallbackRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 6 must match the addElement calls. Only index 3 is an int and the rest are
        // strings, as childSerializers repeats.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ShopRechargeCallbackRequest", INSTANCE, 6);
        generatedDescriptor.addElement("order_id", false);
        generatedDescriptor.addElement("pay_channel", false);
        generatedDescriptor.addElement("transaction_id", false);
        generatedDescriptor.addElement("paid_amount_cents", false);
        generatedDescriptor.addElement("paid_at", false);
        generatedDescriptor.addElement("signature", true);
        descriptor = generatedDescriptor;
    }

    @Override 
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override 
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptorObj = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptorObj);
        int decodedMask = 0;
        // paidAmountCents keeps its 0 only when element 3 never arrives, in which case bit 8 of
        // the mask stays clear.
        int paidAmountCents = 0;
        String orderId = null;
        String payChannel = null;
        String transactionId = null;
        String paidAt = null;
        String signature = null;
        boolean decoding = true;
        // Example: a callback without signature yields decodedMask 1|2|4|8|16 = 31; with signature
        // it is 63.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptorObj);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    orderId = beginStructure.decodeStringElement(descriptorObj, 0);
                    decodedMask |= 1;
                    break;
                case 1:
                    payChannel = beginStructure.decodeStringElement(descriptorObj, 1);
                    decodedMask |= 2;
                    break;
                case 2:
                    transactionId = beginStructure.decodeStringElement(descriptorObj, 2);
                    decodedMask |= 4;
                    break;
                case 3:
                    // The amount is decoded as an int, so it is limited to the range of a Java
                    // int.
                    paidAmountCents = beginStructure.decodeIntElement(descriptorObj, 3);
                    decodedMask |= 8;
                    break;
                case 4:
                    paidAt = beginStructure.decodeStringElement(descriptorObj, 4);
                    decodedMask |= 16;
                    break;
                case 5:
                    signature = beginStructure.decodeStringElement(descriptorObj, 5);
                    decodedMask |= 32;
                    break;
                default:
                    // Indices outside 0 to 5 fail decoding instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptorObj);
        return new ShopRechargeCallbackRequest(decodedMask, orderId, payChannel, transactionId, paidAmountCents, paidAt, signature);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public final void serialize(Encoder encoder, Object obj) {
        ShopRechargeCallbackRequest value = (ShopRechargeCallbackRequest) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptorObj = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptorObj);
        String orderId = value.orderId;
        String signature = value.signature;
        CompositeEncoder jsonOutput = output;
        // Elements are written in index order 0 to 5, matching the descriptor.
        jsonOutput.encodeStringElement(descriptorObj, 0, orderId);
        jsonOutput.encodeStringElement(descriptorObj, 1, value.payChannel);
        jsonOutput.encodeStringElement(descriptorObj, 2, value.transactionId);
        jsonOutput.encodeIntElement(descriptorObj, 3, value.paidAmountCents);
        jsonOutput.encodeStringElement(descriptorObj, 4, value.paidAt);
        // The signature is written only when it differs from its default or defaults are encoded
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 5) || !Intrinsics.areEqual(signature, "mock")) {
            // Example: with default encoding off, a signature equal to the default literal is
            // dropped, and any other value, an empty string included, is written.
            jsonOutput.encodeStringElement(descriptorObj, 5, signature);
        }
        output.endStructure(descriptorObj);
    }
}
