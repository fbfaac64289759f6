package app.network;

import app.realtime.RoomClient;
import okhttp3.WebSocket;

/**
 * The room socket as the AI chat session sends on it: whatever socket the client holds at the
 * moment of sending. send returns false when none is open.
 */
public final class RealtimeChannel {
    public final RoomClient client;

    public RealtimeChannel(RoomClient client) {
        this.client = client;
    }

    public boolean send(String text) {
        WebSocket socket = client.webSocket;
        return socket != null && socket.send(text);
    }
}
