package f2;

/**
 * The saved-state handles view model, as the view model factory registers it.
 */
public class b_2 extends androidx.lifecycle.v0_2 {
}
