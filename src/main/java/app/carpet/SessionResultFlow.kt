package app.carpet

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A stored flag read from the preferences flow; kind 6 is the room privacy confirmation, false while absent. */
class SessionResultFlow(val preferences: Flow<Preferences>, val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        preferences.collect { stored ->
            collector.emit(stored[UserSessionStore.roomPrivacyConfirmKey] == true)
        }
    }
}
