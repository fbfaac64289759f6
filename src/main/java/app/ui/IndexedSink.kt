package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector SwitchFlow hands its source; kind says what reaches downstream. Kind 12 (the user
 * token of AccountRepository.sessionState) becomes whether a session exists, true for a non-empty
 * token. Kind 0 (AccountRepository.observeSession, read by the profile page) becomes whether
 * someone is logged in. Every other kind forwards the value unchanged.
 */
class IndexedSink(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            12 -> downstream.emit(!(value as String?).isNullOrEmpty())
            0 -> downstream.emit(value != null)
            else -> downstream.emit(value)
        }
    }
}
