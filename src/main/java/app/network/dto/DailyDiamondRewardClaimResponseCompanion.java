package app.network.dto;

import na.KSerializer;

/**
 * Returns the single serializer instance for DailyDiamondRewardClaimResponse to the serialization
 * runtime.
 */
public final class DailyDiamondRewardClaimResponseCompanion {
    public final KSerializer serializer() {
        return DailyDiamondRewardClaimResponseSerializer.INSTANCE;
    }
}
