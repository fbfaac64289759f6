/*
 * Callback combining two ArrayLists; the effect depends on each implementation.
 */
package app.util;

import java.util.ArrayList;

public interface PairMerger {
    void merge(ArrayList a, ArrayList b);
}
