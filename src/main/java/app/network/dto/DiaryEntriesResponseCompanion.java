package app.network.dto;

public final class DiaryEntriesResponseCompanion {
    /**
     * Hands out the one static DiaryEntriesResponseSerializer instance, with no new object per
     * call.
     */
    public final na.a_2 serializer() {
        return DiaryEntriesResponseSerializer.INSTANCE;
    }
}
