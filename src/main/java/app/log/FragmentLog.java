package app.log;

/**
 * The androidx FragmentManager that the permission launcher adds its host fragment to.
 */
public abstract class FragmentLog extends androidx.fragment.app.FragmentManager {
}
