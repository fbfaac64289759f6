package app.network.dto;

import java.util.List;

/**
 * Serializer singleton for ShopConfigResponse. The indices are 0 diamond_balance, 1 products, 2
 * recharge_packs and 3 daily_diamond_reward.
 */
public final class ShopConfigResponseSerializer implements ra.y {
    public static final ShopConfigResponseSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        ShopConfigResponseSerializer shopConfigResponseSerializer = new ShopConfigResponseSerializer();
        INSTANCE = shopConfigResponseSerializer;
        ra.v0_2 serialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.ShopConfigResponse", shopConfigResponseSerializer, 4);
        serialDescriptor.l("diamond_balance", false);
        serialDescriptor.l("products", false);
        serialDescriptor.l("recharge_packs", false);
        // daily_diamond_reward is the only entry marked true and the only one serialize may leave
        // out.
        serialDescriptor.l("daily_diamond_reward", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        w8.e_2[] serializers = ShopConfigResponse.serializers;
        // Entries 1 and 2 of ShopConfigResponse.serializers supply the two list serializers. Their
        // positions must stay aligned with the descriptor indices.
        return new na.a_2[]{ra.e0_2.a, (na.a_2) serializers[1].getValue(), (na.a_2) serializers[2].getValue(), DailyDiamondRewardResponseSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 descriptor = ShopConfigResponseSerializer.descriptor;
        qa.a_2 composite = decoder.b(descriptor);
        w8.e_2[] serializers = ShopConfigResponse.serializers;
        DailyDiamondRewardResponse dailyDiamondReward = null;
        int diamondBalance = 0;
        boolean reading = true;
        List products = null;
        List rechargePacks = null;
        // each bit of seen marks an element that was decoded
        int seen = 0;
        // Index -1 ends the loop. Any index above 3 throws na.g_2.
        while (reading) {
            int index = composite.B(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                diamondBalance = composite.d(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                products = (List) composite.u(descriptor, 1, (na.a_2) serializers[1].getValue(), products);
                seen |= 2;
            } else if (index == 2) {
                rechargePacks = (List) composite.u(descriptor, 2, (na.a_2) serializers[2].getValue(), rechargePacks);
                seen |= 4;
            } else if (index == 3) {
                dailyDiamondReward = (DailyDiamondRewardResponse) composite.u(descriptor, 3, DailyDiamondRewardResponseSerializer.INSTANCE, dailyDiamondReward);
                seen |= 8;
            } else {
                throw new na.g_2(index);
            }
        }
        composite.a(descriptor);
        // Bits 1, 2, 4 and 8 mark indices 0 to 3, so reading all four elements gives seen = 15.
        return new ShopConfigResponse(seen, diamondBalance, products, rechargePacks, dailyDiamondReward);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        ShopConfigResponse shopConfigResponse = (ShopConfigResponse) obj;
        m9.j.e(shopConfigResponse, "value");
        pa.g_2 descriptor = ShopConfigResponseSerializer.descriptor;
        qa.b_2 composite = encoder.b(descriptor);
        w8.e_2[] serializers = ShopConfigResponse.serializers;
        int diamondBalance = shopConfigResponse.diamondBalance;
        DailyDiamondRewardResponse dailyDiamondRewardResponse = shopConfigResponse.dailyDiamondReward;
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        jsonEncoder.w(0, diamondBalance, descriptor);
        jsonEncoder.y(descriptor, 1, (na.a_2) serializers[1].getValue(), shopConfigResponse.products);
        jsonEncoder.y(descriptor, 2, (na.a_2) serializers[2].getValue(), shopConfigResponse.rechargePacks);
        // The reward is skipped when equal to a new DailyDiamondRewardResponse(), unless
        // jsonEncoder.n(descriptor) is true.
        if (jsonEncoder.n(descriptor) || !m9.j.a(dailyDiamondRewardResponse, new DailyDiamondRewardResponse())) {
            jsonEncoder.y(descriptor, 3, DailyDiamondRewardResponseSerializer.INSTANCE, dailyDiamondRewardResponse);
        }
        composite.a(descriptor);
    }
}
