/*
 * Converts a daily diamond reward claim response to and from a structured format through
 * kotlinx.serialization's composite encoder and decoder. One shared instance owns a descriptor of
 * ten named elements, built once in the static block. deserialize reads elements in whatever order
 * the input gives and records each one in a bit mask. serialize writes them back in index order
 * and skips optional ones that still hold their default. The descriptor, the child serializer
 * array and both index tables must keep the same element order.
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

public final class DailyDiamondRewardClaimResponseSerializer implements GeneratedSerializer {
    /**
     * Shared singleton; the descriptor below names it as its owning serializer, so it is created
     * and assigned before the descriptor is built.
     */
    public static final DailyDiamondRewardClaimResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DailyDiamondRewardClaimResponseSerializer dailyDiamondRewardClaimResponseSerializer = new DailyDiamondRewardClaimResponseSerializer();
        INSTANCE = dailyDiamondRewardClaimResponseSerializer;
        // The order of addElement calls fixes the indices 0 to 9 used throughout; the boolean
        // marks an element optional, so only reward_diamonds and diamond_balance must appear in
        // input.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DailyDiamondRewardClaimResponse", dailyDiamondRewardClaimResponseSerializer, 10);
        generatedDescriptor.addElement("min_diamonds", true);
        generatedDescriptor.addElement("max_diamonds", true);
        generatedDescriptor.addElement("claimed_today", true);
        generatedDescriptor.addElement("claimed_reward", true);
        generatedDescriptor.addElement("claimable", true);
        generatedDescriptor.addElement("server_now", true);
        generatedDescriptor.addElement("next_claim_at", true);
        generatedDescriptor.addElement("reward_diamonds", false);
        generatedDescriptor.addElement("diamond_balance", false);
        generatedDescriptor.addElement("already_claimed", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One serializer per element index: ints at 0, 1, 3, 7 and 8, booleans at 2, 4 and 9, and
        // strings at 5 and 6.
        return new KSerializer[]{intSerializer, intSerializer, BooleanSerializer.INSTANCE, intSerializer, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, intSerializer, intSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder2) {
        // The same descriptor is passed to beginStructure, to every element read and to
        // endStructure, so the indices line up.
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder composite = decoder2.beginStructure(descriptor2);
        // Bit n is set when element n is read; input holding only reward_diamonds and
        // diamond_balance ends with mask 128 | 256 = 384.
        int mask = 0;
        int minDiamonds = 0;
        int maxDiamonds = 0;
        boolean claimedToday = false;
        int claimedReward = 0;
        boolean claimable = false;
        int rewardDiamonds = 0;
        int diamondBalance = 0;
        boolean alreadyClaimed = false;
        String serverNow = null;
        String nextClaimAt = null;
        boolean reading = true;
        while (reading) {
            // Returns the index of the next element in input order, or -1 once the structure has
            // no more elements.
            int index = composite.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    minDiamonds = composite.decodeIntElement(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    maxDiamonds = composite.decodeIntElement(descriptor2, 1);
                    mask |= 2;
                    break;
                case 2:
                    claimedToday = composite.decodeBooleanElement(descriptor2, 2);
                    mask |= 4;
                    break;
                case 3:
                    claimedReward = composite.decodeIntElement(descriptor2, 3);
                    mask |= 8;
                    break;
                case 4:
                    claimable = composite.decodeBooleanElement(descriptor2, 4);
                    mask |= 16;
                    break;
                case 5:
                    serverNow = composite.decodeStringElement(descriptor2, 5);
                    mask |= 32;
                    break;
                case 6:
                    nextClaimAt = composite.decodeStringElement(descriptor2, 6);
                    mask |= 64;
                    break;
                case 7:
                    rewardDiamonds = composite.decodeIntElement(descriptor2, 7);
                    mask |= 128;
                    break;
                case 8:
                    diamondBalance = composite.decodeIntElement(descriptor2, 8);
                    mask |= 256;
                    break;
                case 9:
                    alreadyClaimed = composite.decodeBooleanElement(descriptor2, 9);
                    mask |= 512;
                    break;
                // Any other index stops decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor2);
        // The mask is handed over with the raw values; locals for elements that were never read
        // still hold 0, false or null.
        return new DailyDiamondRewardClaimResponse(mask, minDiamonds, maxDiamonds, claimedToday, claimedReward, claimable, serverNow, nextClaimAt, rewardDiamonds, diamondBalance, alreadyClaimed);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DailyDiamondRewardClaimResponse dailyDiamondRewardClaimResponse = (DailyDiamondRewardClaimResponse) value;
        Intrinsics.checkNotNullParameter(dailyDiamondRewardClaimResponse, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // Optional elements are written only when the format asks for defaults or the value
        // differs from its default; a minDiamonds of 1 is left out, while 2 is written.
        if (composite.shouldEncodeElementDefault(descriptor2, 0) || dailyDiamondRewardClaimResponse.minDiamonds != 1) {
            composite.encodeIntElement(descriptor2, 0, dailyDiamondRewardClaimResponse.minDiamonds);
        }
        // maxDiamonds is compared against 10.
        if (composite.shouldEncodeElementDefault(descriptor2, 1) || dailyDiamondRewardClaimResponse.maxDiamonds != 10) {
            composite.encodeIntElement(descriptor2, 1, dailyDiamondRewardClaimResponse.maxDiamonds);
        }
        // The default compared against is true, so claimedToday is written only when it is false.
        if (composite.shouldEncodeElementDefault(descriptor2, 2) || !dailyDiamondRewardClaimResponse.claimedToday) {
            composite.encodeBooleanElement(descriptor2, 2, dailyDiamondRewardClaimResponse.claimedToday);
        }
        // claimedReward is left out when it is 0.
        if (composite.shouldEncodeElementDefault(descriptor2, 3) || dailyDiamondRewardClaimResponse.claimedReward != 0) {
            composite.encodeIntElement(descriptor2, 3, dailyDiamondRewardClaimResponse.claimedReward);
        }
        // claimable, like alreadyClaimed below, is written only when true.
        if (composite.shouldEncodeElementDefault(descriptor2, 4) || dailyDiamondRewardClaimResponse.claimable) {
            composite.encodeBooleanElement(descriptor2, 4, dailyDiamondRewardClaimResponse.claimable);
        }
        // Empty serverNow and nextClaimAt strings are left out.
        if (composite.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(dailyDiamondRewardClaimResponse.serverNow, "")) {
            composite.encodeStringElement(descriptor2, 5, dailyDiamondRewardClaimResponse.serverNow);
        }
        if (composite.shouldEncodeElementDefault(descriptor2, 6) || !Intrinsics.areEqual(dailyDiamondRewardClaimResponse.nextClaimAt, "")) {
            composite.encodeStringElement(descriptor2, 6, dailyDiamondRewardClaimResponse.nextClaimAt);
        }
        CompositeEncoder jsonEncoder = composite;
        // Elements 7 and 8 are required, so both are written on every call, with no default check.
        jsonEncoder.encodeIntElement(descriptor2, 7, dailyDiamondRewardClaimResponse.rewardDiamonds);
        jsonEncoder.encodeIntElement(descriptor2, 8, dailyDiamondRewardClaimResponse.diamondBalance);
        if (composite.shouldEncodeElementDefault(descriptor2, 9) || dailyDiamondRewardClaimResponse.alreadyClaimed) {
            jsonEncoder.encodeBooleanElement(descriptor2, 9, dailyDiamondRewardClaimResponse.alreadyClaimed);
        }
        // Closes the structure opened above; every element write has to come before this call.
        composite.endStructure(descriptor2);
    }
}
