package cb;

import java.io.IOException;

/**
 * The frame writer of an HTTP/2 connection (okhttp's Http2Writer) as the callers use it: a(settings)
 * applies the peer's settings and acknowledges them.
 */
public interface b0_2 {
    void a(e0_2 peerSettings) throws IOException;
}
