package updates;

/**
 * A web socket whose events a listener receives (okhttp3.WebSocket).
 */
public interface ItemGroup extends okhttp3.WebSocket {
}
