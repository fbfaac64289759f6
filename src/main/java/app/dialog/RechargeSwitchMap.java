/*
 * Fills, once at class load, a lookup table sized to OrderType.values() for switch statements;
 * slots not set stay 0, and each NoSuchFieldError from a missing constant is ignored.
 */
package app.dialog;

import app.repository.OrderType;

public abstract class RechargeSwitchMap {

  public static final int[] $SwitchMap$app$repository$ShopScene;

  static {
    int[] map = new int[OrderType.values().length];
    try {
      OrderType scene = OrderType.SHOP_RECHARGE;
      map[2] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      OrderType scene = OrderType.SHOP_RECHARGE;
      map[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$repository$ShopScene = map;
  }
}
