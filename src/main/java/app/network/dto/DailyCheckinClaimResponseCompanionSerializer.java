package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DailyCheckinClaimResponseCompanionSerializer {
    public final KSerializer serializer() {
        // Returns the shared DressAssetsResponseSerializer instance on every call.
        return DressAssetsResponseSerializer.INSTANCE;
    }
}
