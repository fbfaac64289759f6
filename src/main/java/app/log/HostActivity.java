package app.log;

/**
 * The androidx FragmentActivity that hosts the permission fragments.
 */
public abstract class HostActivity extends androidx.fragment.app.FragmentActivity {
}
