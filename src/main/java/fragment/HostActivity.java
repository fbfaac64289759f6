package fragment;

import androidx.fragment.app.FragmentActivity;

/**
 * The activity that hosts the app's fragments.
 */
public class HostActivity extends FragmentActivity {
}
