package units

import android.content.res.Resources
import android.util.TypedValue

/** Converts design dp values to pixels with the system display metrics. */
object Dimens {
    @JvmStatic
    fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()
}
