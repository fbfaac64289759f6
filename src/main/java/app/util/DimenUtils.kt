package app.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** dp to pixel conversion with the system display density. */
object DimenUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp(value: Int): Int = dpToPx(value)
}
