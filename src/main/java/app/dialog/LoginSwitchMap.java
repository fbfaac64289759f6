package app.dialog;

public abstract class LoginSwitchMap {

  public static final int[] $SwitchMap$app$dialog$DialogSizeClass;

  static {
    // Only the Phone size class maps to case 1; every other ordinal stays 0, the default branch.
    int[] map = new int[DialogSizeClass.values().length];
    try {
      map[DialogSizeClass.Phone.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$dialog$DialogSizeClass = map;
  }
}
