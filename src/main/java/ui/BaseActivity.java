package ui;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context whose assets the manifest parser opens.
 */
public class BaseActivity extends ContextWrapper {

    public BaseActivity(Context base) {
        super(base);
    }
}
