// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): a parsed manifest component (activity, service or receiver: firstList
// holds its intent filters, secondList its meta-data) or, made with kind 2, an intent filter
// (firstList holds the actions, secondList the categories).
package components;

import java.util.ArrayList;
import java.util.List;

public final class ComponentInfo {
    public List<Object> firstList;
    public List<Object> secondList;

    public ComponentInfo() {
    }

    public ComponentInfo(int kind) {
        if (kind == 2) {
            firstList = new ArrayList<>();
            secondList = new ArrayList<>();
        }
    }
}
