package hooks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.ixtabex.carpet.ui.MainActivity

/**
 * The injection hook Hilt adds to an activity's constructor; [kind] picks the activity. The
 * activities get no fields injected, so it only builds the activity component once.
 */
class ContextAvailableCallback(val owner: Any, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (kind) {
            else -> {
                val activity = owner as MainActivity
                if (!activity.initialized) {
                    activity.initialized = true
                    activity.generatedComponent()
                }
            }
        }
    }
}
