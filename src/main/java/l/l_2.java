package l;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * appcompat's MenuBuilder under its short name.
 */
public class l_2 extends MenuBuilder {
    public l_2(Context context) {
        super(context);
    }
}
