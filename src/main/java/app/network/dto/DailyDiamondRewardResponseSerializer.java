/*
 * Converts DailyDiamondRewardResponse objects to and from kotlinx.serialization's structured
 * format using seven optional elements. deserialize gathers elements in any order into locals plus
 * a bit mask and passes both to the response constructor. serialize leaves out any field that
 * equals its default unless the encoder asks for defaults. The defaults it compares against are 1
 * and 10 for the first two ints, 0 for claimed_reward, false for both booleans and an empty string
 * for both text fields.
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

public final class DailyDiamondRewardResponseSerializer implements GeneratedSerializer {
    public static final DailyDiamondRewardResponseSerializer INSTANCE = new DailyDiamondRewardResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixtabex.carpet.data.network.dto.DailyDiamondRewardResponse", INSTANCE, 7);
        // Every element is marked optional (true), so input may leave any of them out.
        generatedDescriptor.addElement("min_diamonds", true);
        generatedDescriptor.addElement("max_diamonds", true);
        generatedDescriptor.addElement("claimed_today", true);
        generatedDescriptor.addElement("claimed_reward", true);
        generatedDescriptor.addElement("claimable", true);
        generatedDescriptor.addElement("server_now", true);
        generatedDescriptor.addElement("next_claim_at", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[7];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[0] = intSerializer;
        serializers[1] = intSerializer;
        // Slots 2 and 4 share one BooleanSerializer. Slots 0, 1 and 3 are ints, and 5 and 6 are
        // strings.
        BooleanSerializer booleanSerializer = (BooleanSerializer) (serializers[2] = BooleanSerializer.INSTANCE);
        serializers[3] = intSerializer;
        serializers[4] = booleanSerializer;
        serializers[6] = serializers[5] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DailyDiamondRewardResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit mask of the fields found in the input
        int seen = 0;
        int minDiamonds = 0;
        int maxDiamonds = 0;
        boolean claimedToday = false;
        int claimedReward = 0;
        boolean claimable = false;
        String serverNow = null;
        String nextClaimAt = null;
        int reading = 1;
        // The loop stops when decodeElementIndex returns -1. Each case records bit 1 << index; for
        // example, input with only claimable and next_claim_at gives seen = 0x10 | 0x40 = 0x50.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    minDiamonds = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    maxDiamonds = input.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    claimedToday = input.decodeBooleanElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    claimedReward = input.decodeIntElement(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    claimable = input.decodeBooleanElement(descriptor, 4);
                    seen |= 0x10;
                    continue;
                case 5:
                    serverNow = input.decodeStringElement(descriptor, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    nextClaimAt = input.decodeStringElement(descriptor, 6);
                    seen |= 0x40;
                    continue;
                default:
                    // Any index other than 0..6 or -1 is not an element of this descriptor, so
                    // decoding fails here.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Unseen fields still hold 0, false or null at this point. The mask lets the
        // DailyDiamondRewardResponse constructor tell them apart from values actually read.
        return new DailyDiamondRewardResponse(seen, minDiamonds, maxDiamonds, claimedToday, claimedReward, claimable,
                serverNow, nextClaimAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DailyDiamondRewardResponse response = (DailyDiamondRewardResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        String nextClaimAt = response.nextClaimAt;
        String serverNow = response.serverNow;
        boolean claimable = response.claimable;
        int claimedReward = response.claimedReward;
        boolean claimedToday = response.claimedToday;
        int maxDiamonds = response.maxDiamonds;
        int minDiamonds = response.minDiamonds;
        SerialDescriptor descriptor = DailyDiamondRewardResponseSerializer.descriptor;
        // Each field is tested on its own, so any subset of the seven keys may appear in the
        // output.
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Fields holding their default value are only written when the encoder asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || minDiamonds != 1) {
            output.encodeIntElement(descriptor, 0, minDiamonds);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || maxDiamonds != 10) {
            output.encodeIntElement(descriptor, 1, maxDiamonds);
        }
        // The booleans are written only when true or when defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 2) || claimedToday) {
            output.encodeBooleanElement(descriptor, 2, claimedToday);
        }
        // claimed_reward defaults to 0, so a zero reward is omitted unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 3) || claimedReward != 0) {
            output.encodeIntElement(descriptor, 3, claimedReward);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || claimable) {
            output.encodeBooleanElement(descriptor, 4, claimable);
        }
        // Both string fields are compared with the empty string, so an empty server_now or
        // next_claim_at is left out unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(serverNow, "")) {
            output.encodeStringElement(descriptor, 5, serverNow);
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(nextClaimAt, "")) {
            output.encodeStringElement(descriptor, 6, nextClaimAt);
        }
        // endStructure closes the structure even when no element was written.
        output.endStructure(descriptor);
    }
}
