/*
 * Returns a view-model accessor of `MainShellActivity` chosen by `kind`. The kinds form two
 * identical sets: 0 and 3 give the default provider factory, 1 and 4 the view-model store, and 2,
 * 5 and any other value the default creation extras.
 */
package app.main;

import com.ixtabex.carpet.ui.MainShellActivity;
import kotlin.jvm.functions.Function0;

public final class MainShellSupplier implements Function0 {
    public final int kind;
    public final MainShellActivity activity;

    public MainShellSupplier(MainShellActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every kind reads from the same activity, so each pair of kinds returns the same object.
        switch(this.kind) {
            case 0: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return this.activity.getViewModelStore();
            }
            case 2: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 3: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 4: {
                return this.activity.getViewModelStore();
            }
        }

        return this.activity.getDefaultViewModelCreationExtras();
    }
}
