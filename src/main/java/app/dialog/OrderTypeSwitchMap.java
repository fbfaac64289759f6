package app.dialog;

import app.repository.OrderType;

public abstract class OrderTypeSwitchMap {

  public static final int[] $SwitchMap$app$repository$OrderType;

  static {
    // Only an auto-renew signing maps to case 1; every other ordinal stays 0, the default branch.
    int[] map = new int[OrderType.values().length];
    try {
      map[OrderType.VIP_AUTO_RENEW_SIGN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$repository$OrderType = map;
  }
}
