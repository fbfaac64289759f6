package adapter;

/**
 * A web socket whose closing and failure a listener receives (okhttp3.WebSocket).
 */
public interface DressAdapter extends okhttp3.WebSocket {
}
