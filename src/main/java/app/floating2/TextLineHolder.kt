package app.floating2

import android.view.ViewGroup
import android.widget.TextView
import j2.j1_2

/**
 * The TextView must already sit in a ViewGroup, or the cast fails.
 */
class TextLineHolder(
    val textView: TextView,
) : j1_2(textView.parent as ViewGroup)
