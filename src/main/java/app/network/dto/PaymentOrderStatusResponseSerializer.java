/*
 * Converts a payment order status response between its object form and an eight-element serial
 * structure keyed by the wire names in the static descriptor. Only order_id is required; the other
 * seven have defaults, and serialize compares against them so that default values are left out
 * unless the encoder asks for defaults. deserialize collects elements in any order, records each
 * one read as a bit in a mask, and passes the mask and values to the PaymentOrderStatusResponse
 * constructor. The descriptor, childSerializers and both methods share one index order, so adding
 * or moving an element means changing all four together.
 */
package app.network.dto;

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
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class PaymentOrderStatusResponseSerializer implements GeneratedSerializer {
    public static final PaymentOrderStatusResponseSerializer INSTANCE = new PaymentOrderStatusResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 8 must equal the number of addElement calls below. expires_at and expire_at
        // are distinct elements at indices 6 and 7, each decoded and written on its own.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.PaymentOrderStatusResponse", INSTANCE, 8);
        generatedDescriptor.addElement("order_id", false);
        generatedDescriptor.addElement("jdo_order_no", true);
        generatedDescriptor.addElement("status", true);
        generatedDescriptor.addElement("paid", true);
        generatedDescriptor.addElement("amount_cents", true);
        generatedDescriptor.addElement("diamond_balance", true);
        generatedDescriptor.addElement("expires_at", true);
        generatedDescriptor.addElement("expire_at", true);
        descriptor = generatedDescriptor;
    }

    @Override 
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 5 to 7 use nullable wrappers, so the diamond balance and both expiry strings may
        // be null; index 3 is a boolean and index 4 an int.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override 
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptorObj = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptorObj);
        // Primitive locals start at false and 0 and the others at null; a starting value only
        // reaches the constructor for an element whose mask bit stays clear.
        int shouldBeDecoded = 0;
        boolean paid = false;
        int amountCents = 0;
        String orderId = null;
        String jdoOrderNo = null;
        String status = null;
        Integer diamondBalance = null;
        String expiresAt = null;
        String expireAt = null;
        boolean decoding = true;
        // Example: input holding only order_id and paid sets bits 1 and 8, giving a mask of 9; the
        // loop ends when decodeElementIndex returns -1.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptorObj);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    orderId = beginStructure.decodeStringElement(descriptorObj, 0);
                    shouldBeDecoded |= 1;
                    break;
                case 1:
                    jdoOrderNo = beginStructure.decodeStringElement(descriptorObj, 1);
                    shouldBeDecoded |= 2;
                    break;
                case 2:
                    status = beginStructure.decodeStringElement(descriptorObj, 2);
                    shouldBeDecoded |= 4;
                    break;
                case 3:
                    paid = beginStructure.decodeBooleanElement(descriptorObj, 3);
                    shouldBeDecoded |= 8;
                    break;
                case 4:
                    amountCents = beginStructure.decodeIntElement(descriptorObj, 4);
                    shouldBeDecoded |= 16;
                    break;
                case 5:
                    // The nullable elements pass their current local as the old value and cast the
                    // result, because decodeNullableSerializableElement returns Object.
                    diamondBalance = (Integer) beginStructure.decodeNullableSerializableElement(descriptorObj, 5, IntSerializer.INSTANCE, diamondBalance);
                    shouldBeDecoded |= 32;
                    break;
                case 6:
                    expiresAt = (String) beginStructure.decodeNullableSerializableElement(descriptorObj, 6, StringSerializer.INSTANCE, expiresAt);
                    shouldBeDecoded |= 64;
                    break;
                case 7:
                    expireAt = (String) beginStructure.decodeNullableSerializableElement(descriptorObj, 7, StringSerializer.INSTANCE, expireAt);
                    shouldBeDecoded |= 128;
                    break;
                default:
                    // Indices outside 0 to 7 fail decoding instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptorObj);
        // Arguments follow descriptor order, with the mask first.
        return new PaymentOrderStatusResponse(shouldBeDecoded, orderId, jdoOrderNo, status, paid, amountCents, diamondBalance, expiresAt, expireAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public final void serialize(Encoder encoder, Object obj) {
        PaymentOrderStatusResponse value = (PaymentOrderStatusResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptorObj = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptorObj);
        String orderId = value.orderId;
        String expireAt = value.expireAt;
        String expiresAt = value.expiresAt;
        Integer diamondBalance = value.diamondBalance;
        int amountCents = value.amountCents;
        boolean paid = value.paid;
        String status = value.status;
        String jdoOrderNo = value.jdoOrderNo;
        CompositeEncoder jsonOutput = output;
        jsonOutput.encodeStringElement(descriptorObj, 0, orderId);
        // Optional elements are written only when they differ from their defaults or defaults are encoded
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 1) || !Intrinsics.areEqual(jdoOrderNo, "")) {
            // Example: with default encoding off, an object whose status is pending, paid is
            // false, amount is 0 and whose nullable fields are all null produces only order_id.
            // Any other status adds element 2.
            jsonOutput.encodeStringElement(descriptorObj, 1, jdoOrderNo);
        }
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 2) || !Intrinsics.areEqual(status, "pending")) {
            jsonOutput.encodeStringElement(descriptorObj, 2, status);
        }
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 3) || paid) {
            // The boolean's default is false, so true is always written.
            jsonOutput.encodeBooleanElement(descriptorObj, 3, paid);
        }
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 4) || amountCents != 0) {
            jsonOutput.encodeIntElement(descriptorObj, 4, amountCents);
        }
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 5) || diamondBalance != null) {
            // The nullable elements default to null. A non-null value is always written, and a
            // null one is written only when defaults are encoded.
            jsonOutput.encodeNullableSerializableElement(descriptorObj, 5, IntSerializer.INSTANCE, diamondBalance);
        }
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 6) || expiresAt != null) {
            jsonOutput.encodeNullableSerializableElement(descriptorObj, 6, StringSerializer.INSTANCE, expiresAt);
        }
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 7) || expireAt != null) {
            jsonOutput.encodeNullableSerializableElement(descriptorObj, 7, StringSerializer.INSTANCE, expireAt);
        }
        output.endStructure(descriptorObj);
    }
}
