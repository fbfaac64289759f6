// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the parameters of one toast as MainShellActionHandler names them.
package hc;

public final class e_2 {
    public final CharSequence a;

    public e_2(CharSequence text) {
        this.a = text;
    }
}
