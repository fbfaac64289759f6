package app.repository;

/**
 * Maps enum ordinals to switch case numbers; an entry left at 0 falls to the default branch.
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$repository$ShopMode;

    static {
        int[] modeMap = new int[ShopMode.values().length];
        // NoSuchFieldError is swallowed, so a missing constant only leaves its entry at 0 and
        // class initialisation still succeeds.
        try {
            modeMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$repository$ShopMode = modeMap;
        int[] kindMap = new int[ProductKind.values().length];
        try {
            kindMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ProductKind kind = ProductKind.DRESS;
            kindMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ProductKind kind = ProductKind.DRESS;
            kindMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
