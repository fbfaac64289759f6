package app.carpet

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One stored setting read from the preferences flow; kind picks it. Kind 2 is the onboarding
 * flag, false while absent.
 */
class MappedSettingFlow(val preferences: Flow<Preferences>, val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        preferences.collect { stored ->
            collector.emit(stored[UserSessionStore.onboardingCompleteKey] == true)
        }
    }
}
