package app.network.dto;

public final class SmsRequestCompanion {
    public final na.a_2 serializer() {
        // Hands out the one static SmsRequestSerializer instance, with no new object per call.
        return SmsRequestSerializer.INSTANCE;
    }
}
