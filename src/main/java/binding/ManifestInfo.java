package binding;

import android.view.View;

/**
 * The generated view binding under the shared name the holders and listeners use: the views of one
 * layout in order (first is the root or the first view the code drives). Item bindings pass all
 * seven; a fragment binding that extends it passes the views its listeners read and null for the
 * rest.
 */
public class ManifestInfo {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    public final View seventh;
    /** The root view (first). */
    public final View root;

    public ManifestInfo(View first, View second, View third, View fourth, View fifth, View sixth, View seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.root = first;
    }
}
