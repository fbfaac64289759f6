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

    public h.f_2 e() {
        return new h.f_2(this.a);
    }
}
