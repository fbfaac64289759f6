package aa;

import android.content.Context;

/**
 * The alert dialog builder under the name the callers use: e() creates the dialog (h.f_2, an
 * appcompat AlertDialog) for the context.
 */
public class o_2 {
    public final Context a;

    public o_2(Context context) {
        this.a = context;
    }

    /**
     * As a web message (androidx.webkit's WebMessageCompat): b is the type (0 a string, 1 an array
     * buffer) and c the data; a stays null.
     */
    public int b;
    public Object c;

    public o_2(String data) {
        this.a = null;
        this.b = 0;
        this.c = data;
    }

    public o_2(byte[] arrayBuffer) {
        this.a = null;
        this.b = 1;
        this.c = arrayBuffer;
    }

    public h.f_2 e() {
        return new h.f_2(this.a);
    }
}
