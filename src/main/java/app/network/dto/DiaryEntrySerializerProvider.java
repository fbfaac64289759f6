package app.network.dto;

public final class DiaryEntrySerializerProvider {
    /**
     * Returns PersonalitySettleRequestSerializer2.INSTANCE as this provider's serializer.
     */
    public final na.a_2 serializer() {
        return PersonalitySettleRequestSerializer2.INSTANCE;
    }
}
