/*
 * Returns a view-model accessor of `MainActivity` chosen by `kind`. 0 gives the default provider
 * factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.main;

import com.ixtabex.carpet.ui.MainActivity;
import kotlin.jvm.functions.Function0;

public final class MainActivitySupplier implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivitySupplier(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return this.activity.getViewModelStore();
            }
        }

        return this.activity.getDefaultViewModelCreationExtras();
    }
}
