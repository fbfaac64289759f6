/*
 * Runs a suspending block on its argument, chosen by type: type 0 passes a CoroutineScope and
 * returns Unit, and any other type edits preferences.
 */
package androidx.lifecycle

import androidx.datastore.preferences.core.MutablePreferences as MutablePrefs
import kotlinx.coroutines.CoroutineScope

class i0_2(
    val block: suspend (Any?) -> Unit,
    val type: Int
) {
    suspend fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                // The argument is cast without a check, so a value of the wrong kind for the type
                // throws ClassCastException.
                block.invoke(value as CoroutineScope)
                return Unit
            }
            else -> {
                // The block works on a mutable copy of the given preferences, which is returned.
                val preferences = value as MutablePrefs
                val editablePreferences = preferences.toMutablePreferences()
                block.invoke(editablePreferences)
                return editablePreferences
            }
        }
    }
}
