package app.realtime;

/** The chat socket opened. */
public final class Connected extends ChatStreamEvent.Open {
    public static final Connected INSTANCE = new Connected();

    private Connected() {
    }
}
