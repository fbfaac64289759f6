/*
 * Converts VipStatusResponse to and from encoder calls with one shared INSTANCE and a static
 * eleven-element descriptor. The first three elements (vip, daily_quota and battery_capacity) are
 * required, and the other eight are optional, two of them nullable. deserialize collects elements
 * in any order into typed locals plus a presence mask, then passes them to the VipStatusResponse
 * constructor in descriptor order. serialize writes the three required elements, then each
 * optional element only when it differs from its default or the format asks for defaults.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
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
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class VipStatusResponseSerializer implements GeneratedSerializer {
    public static final VipStatusResponseSerializer INSTANCE = new VipStatusResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indices follow the order below, from 0 for vip through 10 for auto_renew;
        // gift_asset_id at index 7 is fed from the firstSubscriptionGiftAssetId field.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipStatusResponse", INSTANCE, 11);
        pluginGeneratedSerialDescriptor.addElement("vip", false);
        pluginGeneratedSerialDescriptor.addElement("daily_quota", false);
        pluginGeneratedSerialDescriptor.addElement("battery_capacity", false);
        pluginGeneratedSerialDescriptor.addElement("battery_packs_per_month", true);
        pluginGeneratedSerialDescriptor.addElement("hourly_recovery", true);
        pluginGeneratedSerialDescriptor.addElement("next_recovery_at", true);
        pluginGeneratedSerialDescriptor.addElement("first_subscription_gift_claimed", true);
        pluginGeneratedSerialDescriptor.addElement("gift_asset_id", true);
        pluginGeneratedSerialDescriptor.addElement("expires_at", true);
        pluginGeneratedSerialDescriptor.addElement("next_quota_reset_at", true);
        pluginGeneratedSerialDescriptor.addElement("auto_renew", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer kSerializerA = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer kSerializerA2 = BuiltinSerializersKt.getNullable(VipAutoRenewResponseSerializer.INSTANCE);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The types by index are: 0 boolean, 1 to 4 int, 5 string, 6 boolean, 7 string, 8 nullable
        // string for expires_at, 9 string, and 10 nullable VipAutoRenewResponse for auto_renew.
        return new KSerializer[]{booleanSerializer, intSerializer, intSerializer, intSerializer, intSerializer, stringSerializer, booleanSerializer, stringSerializer, kSerializerA, stringSerializer, kSerializerA2};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        VipAutoRenewResponse vipAutoRenewResponse = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        boolean z4 = true;
        // i2 collects one bit per element, worth 2 to the power of its index, so a payload with
        // only the three required keys gives i2 = 1 + 2 + 4 = 7.
        int i2 = 0;
        boolean z3 = false;
        int i5 = 0;
        int i6 = 0;
        int i7 = 0;
        int i9 = 0;
        boolean z5 = false;
        while (z4) {
            // Elements may arrive in any order; -1 ends the loop, and any index above 10 throws
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z4 = false;
                    break;

                case 0:
                    z3 = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                    i2 |= 1;
                    break;

                case 1:
                    i5 = beginStructure.decodeIntElement(serialDescriptor, 1);
                    i2 |= 2;
                    break;

                case 2:
                    i6 = beginStructure.decodeIntElement(serialDescriptor, 2);
                    i2 |= 4;
                    break;

                case 3:
                    i7 = beginStructure.decodeIntElement(serialDescriptor, 3);
                    i2 |= 8;
                    break;

                case 4:
                    i9 = beginStructure.decodeIntElement(serialDescriptor, 4);
                    i2 |= 16;
                    break;

                case 5:
                    str = beginStructure.decodeStringElement(serialDescriptor, 5);
                    i2 |= 32;
                    break;

                case 6:
                    z5 = beginStructure.decodeBooleanElement(serialDescriptor, 6);
                    i2 |= 64;
                    break;

                case 7:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 7);
                    i2 |= 128;
                    break;

                case 8:
                    // expires_at is read through the nullable wrapper so an explicit null is
                    // accepted.
                    str3 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, str3);
                    i2 |= 256;
                    break;

                case 9:
                    str4 = beginStructure.decodeStringElement(serialDescriptor, 9);
                    i2 |= 512;
                    break;

                case 10:
                    // auto_renew is decoded as a nested object by VipAutoRenewResponseSerializer,
                    // or as null through the nullable wrapper.
                    vipAutoRenewResponse = (VipAutoRenewResponse) beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, VipAutoRenewResponseSerializer.INSTANCE, vipAutoRenewResponse);
                    i2 |= 1024;
                    break;

                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The arguments follow descriptor order after the mask; locals for absent elements stay at
        // false, 0 or null.
        return new VipStatusResponse(i2, z3, i5, i6, i7, i9, str, z5, str2, str3, str4, vipAutoRenewResponse);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        VipStatusResponse self = (VipStatusResponse) obj;
        // A null value is rejected here, before any output is opened.
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder localEncoder = encoder.beginStructure(serialDesc);
        boolean z = self.vip;
        VipAutoRenewResponse vipAutoRenewResponse = self.autoRenew;
        String str = self.nextQuotaResetAt;
        String str2 = self.expiresAt;
        String str3 = self.firstSubscriptionGiftAssetId;
        boolean z2 = self.firstSubscriptionGiftClaimed;
        String str4 = self.nextRecoveryAt;
        int i = self.hourlyRecovery;
        int i2 = self.batteryPacksPerMonth;
        CompositeEncoder streamingJsonEncoder = localEncoder;
        // vip, daily_quota and battery_capacity are required and are always written first, in
        // index order.
        streamingJsonEncoder.encodeBooleanElement(serialDesc, 0, z);
        streamingJsonEncoder.encodeIntElement(serialDesc, 1, self.dailyQuota);
        streamingJsonEncoder.encodeIntElement(serialDesc, 2, self.batteryCapacity);
        // Optional fields are only written when they differ from their defaults
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 3) || i2 != 0) {
            streamingJsonEncoder.encodeIntElement(serialDesc, 3, i2);
        }
        // hourly_recovery defaults to 1, not 0, so a value of 1 is omitted while 0 or 2 is
        // written.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 4) || i != 1) {
            streamingJsonEncoder.encodeIntElement(serialDesc, 4, i);
        }
        // next_recovery_at is written whenever it is not the empty string.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(str4, "")) {
            streamingJsonEncoder.encodeStringElement(serialDesc, 5, str4);
        }
        // first_subscription_gift_claimed is written only when true, since false is its default.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 6) || z2) {
            streamingJsonEncoder.encodeBooleanElement(serialDesc, 6, z2);
        }
        // gift_asset_id is compared with "dress_pajamas", so that value is left out and any other
        // id is written.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(str3, "dress_pajamas")) {
            streamingJsonEncoder.encodeStringElement(serialDesc, 7, str3);
        }
        // expires_at is dropped while null, and a non-null expiry is written through the nullable
        // wrapper.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 8) || str2 != null) {
            streamingJsonEncoder.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, str2);
        }
        // next_quota_reset_at is left out while empty, like next_recovery_at above.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(str, "")) {
            streamingJsonEncoder.encodeStringElement(serialDesc, 9, str);
        }
        // auto_renew is written as a nested object only when present, or as null when the format
        // asks for defaults.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 10) || vipAutoRenewResponse != null) {
            streamingJsonEncoder.encodeNullableSerializableElement(serialDesc, 10, VipAutoRenewResponseSerializer.INSTANCE, vipAutoRenewResponse);
        }
        // Closes the object after the last optional element, whether or not any optional element
        // was written.
        localEncoder.endStructure(serialDesc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
