package app.ui;

/**
 * The plan state of MyProfileFragment while no VIP status is known yet; the known state is
 * ReadyState.
 */
public final class DailyCheckinStatusResponseSerializerHolder {
    public static final DailyCheckinStatusResponseSerializerHolder INSTANCE = new DailyCheckinStatusResponseSerializerHolder();

    private DailyCheckinStatusResponseSerializerHolder() {
    }
}
