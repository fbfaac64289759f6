package core

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SettingsListAdapter
import app.settings.GroupPosition
import app.settings.SettingsItemModel

/**
 * Spacing of the settings list: every group (a HEAD row up to its TAIL row) after the first starts
 * 16 dp below the previous one; rows inside a group touch.
 */
class SettingsItemDecoration(private val fragment: Fragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? SettingsListAdapter ?: return
        if (position <= 0 || position >= adapter.itemCount) return
        val item = adapter.getItem(position) as? SettingsItemModel ?: return
        if (item.position == GroupPosition.HEAD) {
            outRect.top = (GROUP_SPACING_DP * fragment.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val GROUP_SPACING_DP = 16
    }
}
