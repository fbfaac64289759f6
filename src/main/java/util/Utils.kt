package util

import app.main.TabTransitionTask
import com.yimengai.bulu.R
import tech.ixtabex.component.widgets.basic.TextView

object Utils {
    /**
     * Paints the brand gradient over the text. Posted, so the gradient is sized to the view after
     * its layout.
     */
    @JvmStatic
    fun styleText(textView: TextView) {
        val startColor = textView.context.getColor(R.color.color_brand_primary)
        val endColor = textView.context.getColor(R.color.color_brand_dress_primary)
        textView.post(TabTransitionTask(textView, startColor, endColor, 3))
    }
}
