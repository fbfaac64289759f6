/*
 * Adapts each value sent into a delegate FlowCollector, with the conversion chosen by kind. Kinds
 * 2 to 11 read one entry of a DataStore Preferences snapshot. Kind 0 passes a Boolean through, and
 * kind 1 unwraps or rethrows a state object. Any other kind emits whether a string is non-empty.
 * Callers holding only a Continuation reach emit through invoke or e.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.datastore.preferences.core.Preferences
import app.carpet.AppLanguage
import app.carpet.FloatingWindowProps
import app.carpet.UserSessionStore
import app.repository.UserAvatarSelection
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendSwitchFunction(private val delegate: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {

    /** emit for the Java frames that hand over their own continuation (LoadContinuation). */
    fun invoke(value: Any?, continuation: Continuation<Any?>): Any? = e(value, continuation)

    /** emit for the Java frames that hand over their own continuation: the result, or the suspension marker. */
    fun e(value: Any?, continuation: Continuation<Any?>): Any? {
        // Running emit through this lambda resumes the given continuation directly, with no
        // dispatcher hop.
        val block: suspend () -> Any? = { emit(value) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The cast fails for null or non-Boolean input.
            0 -> delegate.emit((value as Boolean))
            // Only a c_2 state passes a value on. A j0_2 rethrows its held throwable, and the
            // other three states fail with IllegalStateException.
            1 -> delegate.emit(
                when (val state = value as l1.p0_2<*>) {
                    is l1.j0_2 -> throw state.b
                    is l1.c_2 -> state.b
                    is l1.g0_2, is l1.q0_2, is l1.i0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            )
            2 -> {
                // A missing key or an unmatched tag falls back to AppLanguage.DEFAULT. For
                // example, a stored "pt_BR" becomes "pt-BR" and matches an entry's tag or alias
                // while ignoring case.
                val storedTag = (value as Preferences)[UserSessionStore.languageKey]
                // Stored tags may use '_' as separator; match either identifier case-insensitively
                val language = storedTag?.trim()?.replace('_', '-')?.let { normalized ->
                    AppLanguage.entries.firstOrNull { it.tag.equals(normalized, ignoreCase = true) || it.alias.equals(normalized, ignoreCase = true) }
                } ?: AppLanguage.DEFAULT
                // The shared currentLanguage is set before emitting, so it is already updated when
                // downstream collectors run.
                UserSessionStore.currentLanguage = language
                delegate.emit(language)
            }
            // An absent key emits null. Undecodable JSON is passed to pc.d_2.a.r and also emits
            // null rather than failing the flow.
            3 -> delegate.emit(((value as Preferences)[UserSessionStore.floatingWindowPropsKey]?.let { encoded -> runCatching { UserSessionStore.json.b(encoded, FloatingWindowProps.serializer()) }.onFailure { pc.d_2.a.r(it, "[DataStore] getFloatingWindowProps decode failed") }.getOrNull() }))
            // Comparing with true makes an absent key read as false.
            4 -> delegate.emit(((value as Preferences)[UserSessionStore.floatingWindowEnabledKey] == true))
            5 -> delegate.emit(((value as Preferences)[UserSessionStore.userIdKey]))
            6 -> delegate.emit(((value as Preferences)[UserSessionStore.nicknameKey]))
            7 -> delegate.emit(((value as Preferences)[UserSessionStore.autoLoginKey] == true))
            8 -> delegate.emit(((value as Preferences)[UserSessionStore.agreementAcceptedKey] == true))
            9 -> delegate.emit(((value as Preferences)[UserSessionStore.guideShownKey] == true))
            // Decodes the same way as the floating window props.
            10 -> delegate.emit(((value as Preferences)[UserSessionStore.userAvatarSelectionKey]?.let { encoded -> runCatching { UserSessionStore.json.b(encoded, UserAvatarSelection.serializer()) }.onFailure { pc.d_2.a.r(it, "[DataStore] getUserAvatarSelection decode failed") }.getOrNull() }))
            11 -> delegate.emit(((value as Preferences)[UserSessionStore.userTokenKey]))
            else -> {
                // A null or empty string emits false.
                val text = value as String?
                delegate.emit(!text.isNullOrEmpty())
            }
        }
    }
}
