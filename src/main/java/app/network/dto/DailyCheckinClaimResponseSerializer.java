/*
 * Maps a daily check-in claim result between its object form and the serialization element stream,
 * through an eleven-element descriptor built once in the static block. Nine elements are required;
 * only cycle_start_date and next_claim_at may be missing. The days list is handled by a lazily
 * created serializer taken from slot 0 of DailyCheckinClaimResponse.typeSerializers, so
 * childSerializers, deserialize and serialize all share one instance. deserialize gathers the
 * values and a presence mask for the DailyCheckinClaimResponse constructor. serialize writes every
 * element, except the two optional strings when they are empty.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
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

public final class DailyCheckinClaimResponseSerializer implements GeneratedSerializer {
    public static final DailyCheckinClaimResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DailyCheckinClaimResponseSerializer serializer = new DailyCheckinClaimResponseSerializer();
        INSTANCE = serializer;
        // This index order is the contract for the switch in deserialize and for the write order
        // in serialize. Inserting an element shifts every later index and its mask bit.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DailyCheckinClaimResponse", serializer, 11);
        pluginGeneratedSerialDescriptor.addElement("days", false);
        pluginGeneratedSerialDescriptor.addElement("today_claimed", false);
        pluginGeneratedSerialDescriptor.addElement("current_day", false);
        pluginGeneratedSerialDescriptor.addElement("total_reward", false);
        pluginGeneratedSerialDescriptor.addElement("diamond_balance", false);
        pluginGeneratedSerialDescriptor.addElement("cycle_completed", false);
        pluginGeneratedSerialDescriptor.addElement("today_date", false);
        pluginGeneratedSerialDescriptor.addElement("cycle_start_date", true);
        pluginGeneratedSerialDescriptor.addElement("next_claim_at", true);
        pluginGeneratedSerialDescriptor.addElement("claimed_day", false);
        pluginGeneratedSerialDescriptor.addElement("reward_diamonds", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = DailyCheckinClaimResponse.typeSerializers;
        BooleanSerializer booleanType = BooleanSerializer.INSTANCE;
        IntSerializer intType = IntSerializer.INSTANCE;
        StringSerializer stringType = StringSerializer.INSTANCE;
        // Slot 0 resolves the lazy list serializer on first use. The other ten are fixed primitive
        // serializers, with plain non-null strings at indexes 6 to 8.
        return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), booleanType, intType, intType, intType, booleanType, stringType, stringType, stringType, intType, intType};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        Lazy[] lazySerializers = DailyCheckinClaimResponse.typeSerializers;
        // Reading element n sets bit n, so bit values 1 through 1024 cover the eleven elements. A
        // complete response yields 2047, and one without the two optional dates yields 2047 - 128
        // - 256 = 1663.
        int bitMask = 0;
        boolean todayClaimed = false;
        boolean cycleCompleted = false;
        String todayDate = null;
        String cycleStartDate = null;
        String nextClaimAt = null;
        List list = null;
        int currentDay = 0;
        int totalRewardDiamonds = 0;
        int diamondBalance = 0;
        int claimedDay = 0;
        int rewardDiamonds = 0;
        boolean isDecoding = true;
        while (isDecoding) {
            // The decoder returns indexes in whatever order the input lists its keys, so each
            // value lands in its own local until -1 ends the loop.
            int property = compositeDecoder.decodeElementIndex(desc);
            switch (property) {
                case -1:
                    isDecoding = false;
                    break;
                case 0:
                    bitMask |= 1;
                    // The previous list is passed along so that a decoder which merges repeated
                    // elements can build on it; otherwise a repeated days key replaces the earlier
                    // list.
                    list = (List) compositeDecoder.decodeSerializableElement(desc, 0, (KSerializer) lazySerializers[0].getValue(), list);
                    break;
                case 1:
                    bitMask |= 2;
                    todayClaimed = compositeDecoder.decodeBooleanElement(desc, 1);
                    break;
                case 2:
                    bitMask |= 4;
                    currentDay = compositeDecoder.decodeIntElement(desc, 2);
                    break;
                case 3:
                    bitMask |= 8;
                    totalRewardDiamonds = compositeDecoder.decodeIntElement(desc, 3);
                    break;
                case 4:
                    bitMask |= 16;
                    diamondBalance = compositeDecoder.decodeIntElement(desc, 4);
                    break;
                case 5:
                    bitMask |= 32;
                    cycleCompleted = compositeDecoder.decodeBooleanElement(desc, 5);
                    break;
                case 6:
                    bitMask |= 64;
                    todayDate = compositeDecoder.decodeStringElement(desc, 6);
                    break;
                case 7:
                    bitMask |= 128;
                    cycleStartDate = compositeDecoder.decodeStringElement(desc, 7);
                    break;
                case 8:
                    bitMask |= 256;
                    nextClaimAt = compositeDecoder.decodeStringElement(desc, 8);
                    break;
                case 9:
                    bitMask |= 512;
                    claimedDay = compositeDecoder.decodeIntElement(desc, 9);
                    break;
                case 10:
                    bitMask |= 1024;
                    rewardDiamonds = compositeDecoder.decodeIntElement(desc, 10);
                    break;
                // An index above 10 cannot come from this descriptor and is rejected.
                default:
                    throw new UnknownFieldException(property);
            }
        }
        compositeDecoder.endStructure(desc);
        // Arguments follow the constructor's order with the mask first. The local
        // totalRewardDiamonds supplies the total_reward element.
        return new DailyCheckinClaimResponse(bitMask, list, todayClaimed, currentDay, totalRewardDiamonds, diamondBalance, cycleCompleted, todayDate, cycleStartDate, nextClaimAt, claimedDay, rewardDiamonds);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DailyCheckinClaimResponse item = (DailyCheckinClaimResponse) value;
        Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        KSerializer daysSerializer = (KSerializer) DailyCheckinClaimResponse.typeSerializers[0].getValue();
        List list = item.days;

        String nextClaimAt = item.nextClaimAt;

        String cycleStartDate = item.cycleStartDate;

        CompositeEncoder jsonOutput = output;

        // Required elements are written unconditionally, covering indexes 0 to 6 and 9 to 10 in
        // order.
        jsonOutput.encodeSerializableElement(desc, 0, daysSerializer, list);
        jsonOutput.encodeBooleanElement(desc, 1, item.todayClaimed);
        jsonOutput.encodeIntElement(desc, 2, item.currentDay);
        jsonOutput.encodeIntElement(desc, 3, item.totalReward);
        jsonOutput.encodeIntElement(desc, 4, item.diamondBalance);
        jsonOutput.encodeBooleanElement(desc, 5, item.cycleCompleted);
        jsonOutput.encodeStringElement(desc, 6, item.todayDate);
        // cycle_start_date is dropped when it is the empty string, unless the format asks for
        // defaults. A record with both dates empty therefore encodes nine keys.
        if (jsonOutput.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(cycleStartDate, "")) {
            jsonOutput.encodeStringElement(desc, 7, cycleStartDate);
        }
        // next_claim_at follows the same empty-string rule as cycle_start_date.
        if (jsonOutput.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(nextClaimAt, "")) {
            jsonOutput.encodeStringElement(desc, 8, nextClaimAt);
        }
        jsonOutput.encodeIntElement(desc, 9, item.claimedDay);
        jsonOutput.encodeIntElement(desc, 10, item.rewardDiamonds);
        output.endStructure(desc);
    }
}
