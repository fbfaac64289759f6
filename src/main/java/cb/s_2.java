package cb;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP/2 connection (okhttp's Http2Connection) as the callers use it: a the listener, b the open
 * streams by id, c the connection's name, s the peer's settings, x the frame writer and j_2 the
 * queue its settings callbacks run on; a(code, streamCode, cause) closes it.
 */
public class s_2 {
    public final i_2 a;
    public final Map<Integer, a0_2> b = new LinkedHashMap<>();
    public final String c;
    public e0_2 s = new e0_2();
    public final b0_2 x;
    public final ya.c_2 j_2;
    public boolean closed;

    public s_2(i_2 listener, String connectionName, b0_2 writer, ya.c_2 settingsQueue) {
        this.a = listener;
        this.c = connectionName;
        this.x = writer;
        this.j_2 = settingsQueue;
    }

    public void a(b_2 connectionCode, b_2 streamCode, IOException cause) {
        a0_2[] streams;
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            streams = this.b.values().toArray(new a0_2[0]);
            this.b.clear();
        }
        for (a0_2 stream : streams) {
            try {
                stream.e(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
    }
}
