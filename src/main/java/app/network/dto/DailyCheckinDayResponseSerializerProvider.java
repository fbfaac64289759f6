/*
 * serializer() hands back DailyCheckinDayResponseSerializer.INSTANCE, and the provider itself
 * holds no state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DailyCheckinDayResponseSerializerProvider {
    public final KSerializer serializer() {
        return DailyCheckinDayResponseSerializer.INSTANCE;
    }
}
