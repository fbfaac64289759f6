package cb;

import java.io.IOException;

/**
 * An HTTP/2 stream (okhttp's Http2Stream) as the callers use it: e is the bytes it may still
 * write (the send window); e(code, cause) closes it with an error code.
 */
public class a0_2 {
    public final int id;
    public long e;
    public b_2 errorCode;
    public IOException errorException;

    public a0_2(int id, long sendWindow) {
        this.id = id;
        this.e = sendWindow;
    }

    public void e(b_2 code, IOException cause) throws IOException {
        synchronized (this) {
            if (this.errorCode != null) {
                return;
            }
            this.errorCode = code;
            this.errorException = cause;
            notifyAll();
        }
    }
}
