/*
 * Converts a VIP auto-renew signing status to and from kotlinx.serialization's structured form.
 * All six elements are optional, and the last one, the expiry time, is a nullable string read and
 * written through a nullable wrapper. deserialize gathers values and a bit mask in input order
 * before handing them to the DTO constructor. serialize writes elements in index order and skips
 * any that equal their defaults: empty strings, a status of pending, false booleans and a null
 * expiry.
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

public final class VipAutoRenewSignStatusResponseSerializer implements GeneratedSerializer {
    /**
     * Initialized at its declaration, which runs before the static block, so the descriptor built
     * there can refer to INSTANCE.
     */
    public static final VipAutoRenewSignStatusResponseSerializer INSTANCE = new VipAutoRenewSignStatusResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Six elements, all optional, so any of them may be missing from input.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipAutoRenewSignStatusResponse", VipAutoRenewSignStatusResponseSerializer.INSTANCE, 6);
        generatedDescriptor.addElement("sign_id", true);
        generatedDescriptor.addElement("sign_number", true);
        generatedDescriptor.addElement("status", true);
        generatedDescriptor.addElement("signed", true);
        generatedDescriptor.addElement("expired", true);
        generatedDescriptor.addElement("expire_at", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only expire_at, at index 5, is nullable, which is done by wrapping the string serializer
        // with getNullable.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder2) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder composite = decoder2.beginStructure(descriptor2);
        // Bit n marks element n as read; input with only status and signed gives 4 | 8 = 12.
        int mask = 0;
        boolean signed = false;
        boolean expired = false;
        String signId = null;
        String signNumber = null;
        String status = null;
        String expireAt = null;
        boolean reading = true;
        while (reading) {
            // Returns the next element index in input order, or -1 when the structure ends.
            int index = composite.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    signId = composite.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    signNumber = composite.decodeStringElement(descriptor2, 1);
                    mask |= 2;
                    break;
                case 2:
                    status = composite.decodeStringElement(descriptor2, 2);
                    mask |= 4;
                    break;
                case 3:
                    signed = composite.decodeBooleanElement(descriptor2, 3);
                    mask |= 8;
                    break;
                case 4:
                    expired = composite.decodeBooleanElement(descriptor2, 4);
                    mask |= 16;
                    break;
                case 5:
                    // Accepts an explicit null in input; the previous expireAt is passed as the
                    // prior value, and the bit is set even when the decoded value is null.
                    expireAt = (String) composite.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, expireAt);
                    mask |= 32;
                    break;
                default:
                    // Any index beyond 5 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor2);
        // Elements that were never read reach the constructor as null strings or false, with their
        // mask bits clear.
        return new VipAutoRenewSignStatusResponse(mask, signId, signNumber, status, signed, expired, expireAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VipAutoRenewSignStatusResponse vipAutoRenewSignStatusResponse = (VipAutoRenewSignStatusResponse) value;
        Intrinsics.checkNotNullParameter(vipAutoRenewSignStatusResponse, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // signId and signNumber are left out when empty, unless the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(vipAutoRenewSignStatusResponse.signId, "")) {
            composite.encodeStringElement(descriptor2, 0, vipAutoRenewSignStatusResponse.signId);
        }
        if (composite.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(vipAutoRenewSignStatusResponse.signNumber, "")) {
            composite.encodeStringElement(descriptor2, 1, vipAutoRenewSignStatusResponse.signNumber);
        }
        // status is compared against pending rather than the empty string, so only other values
        // are written.
        if (composite.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(vipAutoRenewSignStatusResponse.status, "pending")) {
            composite.encodeStringElement(descriptor2, 2, vipAutoRenewSignStatusResponse.status);
        }
        // signed and expired are written only when true.
        if (composite.shouldEncodeElementDefault(descriptor2, 3) || vipAutoRenewSignStatusResponse.signed) {
            composite.encodeBooleanElement(descriptor2, 3, vipAutoRenewSignStatusResponse.signed);
        }
        if (composite.shouldEncodeElementDefault(descriptor2, 4) || vipAutoRenewSignStatusResponse.expired) {
            composite.encodeBooleanElement(descriptor2, 4, vipAutoRenewSignStatusResponse.expired);
        }
        // expireAt is left out when null; a non-null value goes through the nullable string
        // serializer.
        if (composite.shouldEncodeElementDefault(descriptor2, 5) || vipAutoRenewSignStatusResponse.expireAt != null) {
            composite.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, vipAutoRenewSignStatusResponse.expireAt);
        }
        composite.endStructure(descriptor2);
    }
}
