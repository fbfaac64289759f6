package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view model that keeps a screen's saved-state handles by key across configuration changes
 * (as SavedStateHandleSupport's SavedStateHandlesVM).
 */
public class v0_2 extends ViewModel {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
