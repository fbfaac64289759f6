package activity;

import androidx.activity.ComponentActivity;

/**
 * An activity whose menu host posts its menu invalidation.
 */
public class ComponentHostActivity extends ComponentActivity {

    /** Recreates the activity's options menu (the menu host's posted invalidation). */
    public static void runPendingAction(ComponentHostActivity activity) {
        activity.invalidateMenu();
    }
}
