package app.network.dto;

/**
 * Serializer for DailyDiamondRewardClaimResponse. Its ten fields are addressed by index 0 to 9 in
 * the order registered in the static block.
 */
public final class DailyDiamondRewardClaimResponseSerializer implements ra.y {
    public static final DailyDiamondRewardClaimResponseSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built, because the descriptor takes this
        // instance.
        DailyDiamondRewardClaimResponseSerializer dailyDiamondRewardClaimResponseSerializer = new DailyDiamondRewardClaimResponseSerializer();
        INSTANCE = dailyDiamondRewardClaimResponseSerializer;
        ra.v0_2 generatedDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.DailyDiamondRewardClaimResponse", dailyDiamondRewardClaimResponseSerializer, 10);
        generatedDescriptor.l("min_diamonds", true);
        generatedDescriptor.l("max_diamonds", true);
        generatedDescriptor.l("claimed_today", true);
        generatedDescriptor.l("claimed_reward", true);
        generatedDescriptor.l("claimable", true);
        generatedDescriptor.l("server_now", true);
        generatedDescriptor.l("next_claim_at", true);
        // reward_diamonds and diamond_balance are the only names registered with false, and
        // serialize writes both unconditionally.
        generatedDescriptor.l("reward_diamonds", false);
        generatedDescriptor.l("diamond_balance", false);
        generatedDescriptor.l("already_claimed", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        ra.h1_2 stringSerializer = ra.h1_2.a;
        ra.e0_2 intSerializer = ra.e0_2.a;
        // Slot order must match the registered names: ints at 0, 1, 3, 7 and 8, booleans at 2, 4
        // and 9, and strings at 5 and 6.
        return new na.a_2[]{intSerializer, intSerializer, ra.f_2.a, intSerializer, ra.f_2.a, stringSerializer, stringSerializer, intSerializer, intSerializer, ra.f_2.a};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder2) {
        pa.g_2 descriptor2 = getDescriptor();
        qa.a_2 composite = decoder2.b(descriptor2);
        // Bit k marks index k as read. A body holding only reward_diamonds and diamond_balance
        // yields 128 | 256 = 384.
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
            int index = composite.B(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    minDiamonds = composite.d(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    maxDiamonds = composite.d(descriptor2, 1);
                    mask |= 2;
                    break;
                case 2:
                    claimedToday = composite.s(descriptor2, 2);
                    mask |= 4;
                    break;
                case 3:
                    claimedReward = composite.d(descriptor2, 3);
                    mask |= 8;
                    break;
                case 4:
                    claimable = composite.s(descriptor2, 4);
                    mask |= 16;
                    break;
                case 5:
                    serverNow = composite.w(descriptor2, 5);
                    mask |= 32;
                    break;
                case 6:
                    nextClaimAt = composite.w(descriptor2, 6);
                    mask |= 64;
                    break;
                case 7:
                    rewardDiamonds = composite.d(descriptor2, 7);
                    mask |= 128;
                    break;
                case 8:
                    diamondBalance = composite.d(descriptor2, 8);
                    mask |= 256;
                    break;
                case 9:
                    alreadyClaimed = composite.s(descriptor2, 9);
                    mask |= 512;
                    break;
                // Any index other than -1 to 9 throws with that index.
                default:
                    throw new na.g_2(index);
            }
        }
        composite.a(descriptor2);
        return new DailyDiamondRewardClaimResponse(mask, minDiamonds, maxDiamonds, claimedToday, claimedReward, claimable, serverNow, nextClaimAt, rewardDiamonds, diamondBalance, alreadyClaimed);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        DailyDiamondRewardClaimResponse dailyDiamondRewardClaimResponse = (DailyDiamondRewardClaimResponse) value;
        m9.j.e(dailyDiamondRewardClaimResponse, "value");
        pa.g_2 descriptor2 = getDescriptor();
        qa.b_2 composite = encoder.b(descriptor2);
        // Skip values are minDiamonds 1, maxDiamonds 10, claimedReward 0 and "" for the two
        // strings. Each field is written when it differs from its skip value or when composite.n
        // returns true.
        if (composite.n(descriptor2) || dailyDiamondRewardClaimResponse.minDiamonds != 1) {
            ((ta.t_2) composite).w(0, dailyDiamondRewardClaimResponse.minDiamonds, descriptor2);
        }
        if (composite.n(descriptor2) || dailyDiamondRewardClaimResponse.maxDiamonds != 10) {
            ((ta.t_2) composite).w(1, dailyDiamondRewardClaimResponse.maxDiamonds, descriptor2);
        }
        // This is the reverse of the other flags: claimedToday is written when false and skipped
        // when true.
        if (composite.n(descriptor2) || !dailyDiamondRewardClaimResponse.claimedToday) {
            ((ta.t_2) composite).s(descriptor2, 2, dailyDiamondRewardClaimResponse.claimedToday);
        }
        if (composite.n(descriptor2) || dailyDiamondRewardClaimResponse.claimedReward != 0) {
            ((ta.t_2) composite).w(3, dailyDiamondRewardClaimResponse.claimedReward, descriptor2);
        }
        // claimable and alreadyClaimed are written only when true, unless composite.n returns
        // true.
        if (composite.n(descriptor2) || dailyDiamondRewardClaimResponse.claimable) {
            ((ta.t_2) composite).s(descriptor2, 4, dailyDiamondRewardClaimResponse.claimable);
        }
        if (composite.n(descriptor2) || !m9.j.a(dailyDiamondRewardClaimResponse.serverNow, "")) {
            ((ta.t_2) composite).z(descriptor2, 5, dailyDiamondRewardClaimResponse.serverNow);
        }
        if (composite.n(descriptor2) || !m9.j.a(dailyDiamondRewardClaimResponse.nextClaimAt, "")) {
            ((ta.t_2) composite).z(descriptor2, 6, dailyDiamondRewardClaimResponse.nextClaimAt);
        }
        // Like the casts above, this assumes the composite is a ta.t_2. Any other type fails with
        // a ClassCastException.
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        jsonEncoder.w(7, dailyDiamondRewardClaimResponse.rewardDiamonds, descriptor2);
        jsonEncoder.w(8, dailyDiamondRewardClaimResponse.diamondBalance, descriptor2);
        if (composite.n(descriptor2) || dailyDiamondRewardClaimResponse.alreadyClaimed) {
            jsonEncoder.s(descriptor2, 9, dailyDiamondRewardClaimResponse.alreadyClaimed);
        }
        composite.a(descriptor2);
    }
}
