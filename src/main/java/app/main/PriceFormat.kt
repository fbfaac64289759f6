package app.main

import java.math.BigDecimal

/** Prices arrive in cents (fen); they are shown in yuan without trailing zeros, e.g. 2990 -> ¥29.9. */
object PriceFormat {
    @JvmStatic
    fun format(cents: Int): String =
        "¥" + BigDecimal.valueOf(cents.toLong()).movePointLeft(2).stripTrailingZeros().toPlainString()
}
