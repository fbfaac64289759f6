package e2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * androidx.navigation's FragmentNavigator under the name the callers use.
 */
public class FragmentNavigator extends androidx.navigation.fragment.FragmentNavigator {
    public FragmentNavigator(Context context, FragmentManager fragmentManager, int containerId) {
        super(context, fragmentManager, containerId);
    }
}
