/*
 * Converts VipOrderResponse objects to and from kotlinx.serialization's structured format with
 * eight optional elements, of which only paid_at may be null. deserialize collects elements in any
 * order into locals and a bit mask for the response constructor. serialize writes an element only
 * if it differs from its default (empty string, 0, false or null) or if the encoder asks for
 * defaults. As a result, an order holding only defaults encodes as an empty structure when
 * defaults are off.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class VipOrderResponseSerializer implements GeneratedSerializer {
    public static final VipOrderResponseSerializer INSTANCE = new VipOrderResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixtabex.carpet.data.network.dto.VipOrderResponse", INSTANCE, 8);
        // All eight elements are optional. Their index order must agree with childSerializers, the
        // decode cases and the encode checks.
        generatedDescriptor.addElement("order_id", true);
        generatedDescriptor.addElement("order_no", true);
        generatedDescriptor.addElement("plan_id", true);
        generatedDescriptor.addElement("amount_cents", true);
        generatedDescriptor.addElement("status", true);
        generatedDescriptor.addElement("refundable", true);
        generatedDescriptor.addElement("paid_at", true);
        generatedDescriptor.addElement("created_at", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The slots are strings at 0, 1, 2, 4 and 7, an int at 3, a boolean at 5 and a nullable
        // string at 6.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // paid_at may be null
        KSerializer nullableStringSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE,
                stringSerializer, BooleanSerializer.INSTANCE, nullableStringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = VipOrderResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit mask of the fields found in the input
        int seen = 0;
        int amountCents = 0;
        boolean refundable = false;
        String orderId = null;
        String orderNo = null;
        String planId = null;
        String status = null;
        String paidAt = null;
        String createdAt = null;
        int reading = 1;
        // Each case sets bit 1 << index. For example, input with order_id, amount_cents and an
        // explicit null paid_at gives seen = 1 | 8 | 0x40 = 0x49, because a null paid_at still
        // sets its bit.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    orderId = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    orderNo = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    planId = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    amountCents = input.decodeIntElement(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    status = input.decodeStringElement(descriptor, 4);
                    seen |= 0x10;
                    continue;
                case 5:
                    refundable = input.decodeBooleanElement(descriptor, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    // decodeNullableSerializableElement returns null for an explicit null and
                    // receives the previous paidAt as the old value.
                    paidAt = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE,
                            paidAt);
                    seen |= 0x40;
                    continue;
                case 7:
                    createdAt = input.decodeStringElement(descriptor, 7);
                    seen |= 0x80;
                    continue;
                default:
                    // Any index other than 0..7 or -1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Unseen strings reach the constructor as null and unseen numbers as 0 or false, alongside
        // the mask that marks them unseen.
        return new VipOrderResponse(seen, orderId, orderNo, planId, amountCents, status, refundable, paidAt, createdAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VipOrderResponse response = (VipOrderResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        String createdAt = response.createdAt;
        String paidAt = response.paidAt;
        boolean refundable = response.refundable;
        String status = response.status;
        int amountCents = response.amountCents;
        String planId = response.planId;
        String orderNo = response.orderNo;
        String orderId = response.orderId;
        SerialDescriptor descriptor = VipOrderResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Fields holding their default value are only written when the encoder asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(orderId, "")) {
            output.encodeStringElement(descriptor, 0, orderId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(orderNo, "")) {
            output.encodeStringElement(descriptor, 1, orderNo);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(planId, "")) {
            output.encodeStringElement(descriptor, 2, planId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || amountCents != 0) {
            output.encodeIntElement(descriptor, 3, amountCents);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(status, "")) {
            output.encodeStringElement(descriptor, 4, status);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || refundable) {
            output.encodeBooleanElement(descriptor, 5, refundable);
        }
        // paid_at defaults to null, so it is skipped only when null and otherwise goes through the
        // nullable serializer.
        if (output.shouldEncodeElementDefault(descriptor, 6) || paidAt != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, paidAt);
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(createdAt, "")) {
            output.encodeStringElement(descriptor, 7, createdAt);
        }
        output.endStructure(descriptor);
    }
}
