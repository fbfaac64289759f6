/*
 * Only INSTANCE ever exists, since the constructor is private; it carries no data.
 */
package app.realtime;

/** The room socket opened. */
public final class WsConnectedEvent extends RealtimeEvent {
    public static final WsConnectedEvent INSTANCE = new WsConnectedEvent();

    private WsConnectedEvent() {
    }
}
