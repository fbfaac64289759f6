package h;

import android.content.Context;
import android.os.Bundle;

/**
 * appcompat's AlertDialog under the name the callers use. g holds the content view the callers set;
 * it goes to setView(...) when the dialog is created.
 */
public class f_2 extends androidx.appcompat.app.AlertDialog {
    public final e_2 g = new e_2();

    public f_2(Context context) {
        super(context);
    }

    public f_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this.g.f != null) {
            if (this.g.g_3) {
                setView(this.g.f, 0, 0, 0, 0);
            } else {
                setView(this.g.f);
            }
        }
        super.onCreate(savedInstanceState);
    }
}
