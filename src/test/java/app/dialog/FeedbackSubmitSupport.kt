package app.dialog

import androidx.lifecycle.lifecycleScope
import app.repository.FeedbackContent
import com.ixtabex.carpet.ui.settings.SettingsMainFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/** Runs the settings screen's feedback submit as the feedback dialog does, in the fragment's scope. */
fun launchSubmit(main: SettingsMainFragment, content: FeedbackContent, into: AtomicReference<Boolean>?) {
    main.lifecycleScope.launch { val ok = main.submitFeedback(content); into?.set(ok) }
}
