package app.di

import app.carpet.AppLanguage
import app.carpet.CarpetConfig
import app.carpet.UserSessionStore
import com.ixtabex.carpet.CarpetApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Start-up work on the stored app language (DataStore app_language), picked by kind: 0 reads it
 * once and returns it as CarpetConfig; any other kind keeps UserSessionStore.currentLanguage in
 * step with it for the life of the process.
 */
class AppInitAction(
    private val application: CarpetApplication,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val languages = UserSessionStore.observeAppLanguage(application)
        if (kind == 0) {
            val language = toLanguage(languages.first())
            UserSessionStore.currentLanguage = language
            return CarpetConfig(language.tag)
        }
        languages.collect { UserSessionStore.currentLanguage = toLanguage(it) }
        return Unit
    }

    // The stored value is a language code ("CN"); a tag is accepted too, and anything else gives
    // AppLanguage.DEFAULT.
    private fun toLanguage(stored: String?): AppLanguage {
        val normalized = stored?.trim()?.replace('_', '-') ?: return AppLanguage.DEFAULT
        return AppLanguage.entries.firstOrNull {
            it.code.equals(normalized, ignoreCase = true) || it.tag.equals(normalized, ignoreCase = true) ||
                it.alias.equals(normalized, ignoreCase = true)
        } ?: AppLanguage.DEFAULT
    }
}
