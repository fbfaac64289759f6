// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the fragment methods the request helper uses, as android.app.Fragment
// has them.
package app.permission.host;

import android.app.Activity;
import android.os.Bundle;

public interface PermissionHostFragment {
    Activity getActivity();

    Bundle getArguments();

    void requestPermissions(String[] permissions, int requestCode);

    boolean isAdded();

    boolean isRemoving();
}
