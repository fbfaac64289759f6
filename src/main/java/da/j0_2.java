package da;

import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' Dispatchers under the name the callers use: a is the default dispatcher.
 */
public final class j0_2 {
    public static final ka.e_2 a = new ka.e_2(Dispatchers.getDefault());

    private j0_2() {
    }
}
