/*
 * Wraps a row whose item view is the text view's parent ViewGroup.
 */
package app.floating2

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as j1_2

class TextLineHolder(
    @JvmField val textView: TextView,
) : j1_2(textView.parent as ViewGroup)
