package app.network.dto;

import java.util.List;

/**
 * Reads and writes DailyCheckinClaimResponse. Nine of the eleven fields are required; only
 * cycle_start_date and next_claim_at may be absent.
 */
public final class DailyCheckinClaimResponseSerializer implements ra.y {
    public static final DailyCheckinClaimResponseSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        DailyCheckinClaimResponseSerializer serializer = new DailyCheckinClaimResponseSerializer();
        INSTANCE = serializer;
        ra.v0_2 pluginGeneratedSerialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.DailyCheckinClaimResponse", serializer, 11);
        pluginGeneratedSerialDescriptor.l("days", false);
        pluginGeneratedSerialDescriptor.l("today_claimed", false);
        pluginGeneratedSerialDescriptor.l("current_day", false);
        pluginGeneratedSerialDescriptor.l("total_reward", false);
        pluginGeneratedSerialDescriptor.l("diamond_balance", false);
        pluginGeneratedSerialDescriptor.l("cycle_completed", false);
        pluginGeneratedSerialDescriptor.l("today_date", false);
        pluginGeneratedSerialDescriptor.l("cycle_start_date", true);
        pluginGeneratedSerialDescriptor.l("next_claim_at", true);
        pluginGeneratedSerialDescriptor.l("claimed_day", false);
        pluginGeneratedSerialDescriptor.l("reward_diamonds", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        // The days serializer comes from DailyCheckinClaimResponse.typeSerializers[0], the same
        // entry that deserialize and serialize use, so all three agree on the list type.
        w8.e_2[] lazySerializers = DailyCheckinClaimResponse.typeSerializers;
        ra.f_2 booleanType = ra.f_2.a;
        ra.e0_2 intType = ra.e0_2.a;
        ra.h1_2 stringType = ra.h1_2.a;
        return new na.a_2[]{(na.a_2) lazySerializers[0].getValue(), booleanType, intType, intType, intType, booleanType, stringType, stringType, stringType, intType, intType};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 compositeDecoder = decoder.b(desc);
        w8.e_2[] lazySerializers = DailyCheckinClaimResponse.typeSerializers;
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
        // Each case sets bit 1 << index; for example, claimed_day at index 9 sets 512. The mask
        // goes to the constructor along with the values.
        while (isDecoding) {
            int property = compositeDecoder.B(desc);
            switch (property) {
                case -1:
                    isDecoding = false;
                    break;
                case 0:
                    bitMask |= 1;
                    // days is the only field decoded through a separate serializer; every other
                    // field uses a primitive read.
                    list = (List) compositeDecoder.u(desc, 0, (na.a_2) lazySerializers[0].getValue(), list);
                    break;
                case 1:
                    bitMask |= 2;
                    todayClaimed = compositeDecoder.s(desc, 1);
                    break;
                case 2:
                    bitMask |= 4;
                    currentDay = compositeDecoder.d(desc, 2);
                    break;
                case 3:
                    bitMask |= 8;
                    totalRewardDiamonds = compositeDecoder.d(desc, 3);
                    break;
                case 4:
                    bitMask |= 16;
                    diamondBalance = compositeDecoder.d(desc, 4);
                    break;
                case 5:
                    bitMask |= 32;
                    cycleCompleted = compositeDecoder.s(desc, 5);
                    break;
                case 6:
                    bitMask |= 64;
                    todayDate = compositeDecoder.w(desc, 6);
                    break;
                case 7:
                    bitMask |= 128;
                    cycleStartDate = compositeDecoder.w(desc, 7);
                    break;
                case 8:
                    bitMask |= 256;
                    nextClaimAt = compositeDecoder.w(desc, 8);
                    break;
                case 9:
                    bitMask |= 512;
                    claimedDay = compositeDecoder.d(desc, 9);
                    break;
                case 10:
                    bitMask |= 1024;
                    rewardDiamonds = compositeDecoder.d(desc, 10);
                    break;
                default:
                    // Unknown indices stop decoding with an exception.
                    throw new na.g_2(property);
            }
        }
        compositeDecoder.a(desc);
        // The arguments after bitMask follow field index order, 0 to 10.
        return new DailyCheckinClaimResponse(bitMask, list, todayClaimed, currentDay, totalRewardDiamonds, diamondBalance, cycleCompleted, todayDate, cycleStartDate, nextClaimAt, claimedDay, rewardDiamonds);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        DailyCheckinClaimResponse item = (DailyCheckinClaimResponse) value;
        m9.j.e(item, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 output = encoder.b(desc);
        na.a_2 daysSerializer = (na.a_2) DailyCheckinClaimResponse.typeSerializers[0].getValue();
        List list = item.a;

        String nextClaimAt = item.i;

        String cycleStartDate = item.h;

        ta.t_2 jsonOutput = (ta.t_2) output;

        // Fields are written in index order, and every required field is written unconditionally.
        jsonOutput.y(desc, 0, daysSerializer, list);
        jsonOutput.s(desc, 1, item.b);
        jsonOutput.w(2, item.c, desc);
        jsonOutput.w(3, item.d, desc);
        jsonOutput.w(4, item.e, desc);
        jsonOutput.s(desc, 5, item.f);
        jsonOutput.z(desc, 6, item.g);
        // An empty cycle_start_date or next_claim_at is never written unless n returns true for
        // the descriptor.
        if (jsonOutput.n(desc) || !m9.j.a(cycleStartDate, "")) {
            jsonOutput.z(desc, 7, cycleStartDate);
        }
        if (jsonOutput.n(desc) || !m9.j.a(nextClaimAt, "")) {
            jsonOutput.z(desc, 8, nextClaimAt);
        }
        jsonOutput.w(9, item.j_2, desc);
        jsonOutput.w(10, item.k, desc);
        output.a(desc);
    }
}
