package app.dialog

import android.content.Context
import app.carpet.UserSessionStore
import kotlinx.serialization.json.Json

/**
 * The session store under the names the merged suspend tasks use: `edit` is its preference
 * update, `json` the default Json it encodes with.
 */
internal suspend fun UserSessionStore.edit(
    context: Context,
    operation: String,
    logFailure: Boolean,
    transform: suspend (Any?) -> Any?
): Boolean = updatePreference(context, operation, logFailure) { transform(it) }

internal val UserSessionStore.json: Json get() = Json
