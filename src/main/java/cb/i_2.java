package cb;

/**
 * What an HTTP/2 connection reports to its owner (okhttp's Http2Connection.Listener): b(stream) a
 * new stream from the peer, a(connection, settings) the peer's settings once applied.
 */
public interface i_2 {
    void b(a0_2 stream) throws java.io.IOException;

    default void a(s_2 connection, e0_2 settings) {
    }
}
