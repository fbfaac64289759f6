/*
 * Returns the one shared serializer for DailyDiamondRewardClaimResponse through its Companion
 * field.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DailyDiamondRewardClaimResponseCompanion {
    public final KSerializer serializer() {
        return DailyDiamondRewardClaimResponseSerializer.INSTANCE;
    }
}
