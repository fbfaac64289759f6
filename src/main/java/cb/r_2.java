package cb;

/**
 * The runnable that reads an HTTP/2 connection's frames (okhttp's ReaderRunnable); b is its
 * connection.
 */
public class r_2 {
    public final s_2 b;

    public r_2(s_2 connection) {
        this.b = connection;
    }
}
