package navigation;

import java.util.LinkedHashMap;

/**
 * Navigator names already read from their classes' annotations, by class.
 */
public final class LayoutDialogScanQrcodeBinding {
    public static final LinkedHashMap<Class<?>, String> nameCache = new LinkedHashMap<>();

    private LayoutDialogScanQrcodeBinding() {
    }
}
