/*
 * Builds the user's diary from bundled default scenes stored in a JSON asset. It also converts
 * server diary responses into the same DiaryEntry shape. buildDiaryEntries combines three inputs:
 * the personality type (falling back to "ENTJ"), the account creation date and the cached default
 * scenes. From these it emits one entry per day since the account was created. The parsed asset is
 * held in a companion-level volatile field, so all instances share one copy once it has loaded.
 * The continuation-frame functions re-enter the suspend methods through runFrame.
 */
package app.repository

import android.content.Context
import app.carpet.UserSessionStore
import logging.Logger as Logger2
import app.network.dto.DiaryEntryResponse
import app.realtime.RealtimeClient
import app.text.toParagraphs
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.serialization.json.Json

class DiaryRepository(
    private val context: Context,
    private val client: RealtimeClient,
    private val personalityRepo: PersonalityRepository,
    private val accountRepo: AccountRepository
) {
    companion object {
        /** Re-entry of the Java frame [BuildDiaryEntriesContinuation]. */
        @JvmStatic
        fun buildDiaryEntries(repository: DiaryRepository, frame: BuildDiaryEntriesContinuation): Any? =
            runFrame(frame) { repository.buildDiaryEntries() }

        private val json = Json { ignoreUnknownKeys = true; isLenient = true }
        private val mbtiRegex = Regex("[IE][NS][TF][JP]")
        private val mbtiTypes = setOf(
            "INTJ", "INTP", "ENTJ", "ENTP",
            "INFJ", "INFP", "ENFJ", "ENFP",
            "ISTJ", "ISFJ", "ESTJ", "ESFJ",
            "ISTP", "ISFP", "ESTP", "ESFP"
        )
        /**
         * Group 1 captures the digits, with or without the "bulu_" prefix; for example,
         * "bulu_scene_042" yields 42.
         */
        private val sceneRegex = Regex("(?:bulu_)?scene_(\\d{1,3})")

        /**
         * Concurrent first calls may each parse the asset; whichever write lands last is the one
         * kept.
         */
        @Volatile
        private var cachedDiary: DiaryData? = null

        /** Maps a scene id onto one of the 15 bundled scene images. */
        fun sceneImageUri(sceneId: Int): String {
            // Scene ids wrap over 15 images. For example, 1 gives 1, 15 gives 15, 16 gives 1 and
            // 31 gives 1, while zero or negative ids are coerced to image 1.
            val imageIndex = ((sceneId - 1).coerceAtLeast(0) % 15) + 1
            return "file:///android_asset/bulu_realtime_diary/diary_scene_%03d.png".format(imageIndex)
        }
    }

    /**
     * Builds the diary locally from the bundled default entries.
     * Day 1 = createdAt date, Day 2 = next day after createdAt, etc.
     */
    suspend fun buildDiaryEntries(): List<DiaryEntry> {
        val personality = fetchPersonality()
        val userInfo = accountRepo.fetchUserInfo()
        val defaults = loadDefaultEntries()

        val today = LocalDate.now()
        // Only the first 10 characters are parsed as an ISO date. A null, blank, unparseable or
        // future value falls back to today.
        val createdDate = userInfo?.createdAt
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
            .let { it?.takeUnless { date -> date.isAfter(today) } ?: today }

        // The count includes the creation day itself and is capped at 100. For example, an account
        // created three days ago gives between = 3, so the count is 4.
        val daysSinceCreated = (ChronoUnit.DAYS.between(createdDate, today)
            .coerceAtLeast(0) + 1).coerceAtMost(100).toInt()
        // The count also cannot exceed the number of bundled scenes, so scenes are used in file
        // order up to that limit.
        val takeCount = daysSinceCreated.coerceAtMost(defaults.scenes.size)

        return defaults.scenes.take(takeCount).mapIndexed { index, scene ->
            val entryDate = createdDate.plusDays(index.toLong())
            val language = UserSessionStore.appLanguage
            // Entry i is dated i days after creation, so the first entry falls on the creation
            // date.
            DiaryEntry(
                id = "default_scene_${scene.sceneId}_$personality",
                dateIso = entryDate.toString(),
                dateLabel = entryDate.format(
                    DateTimeFormatter.ofPattern(
                        if (language.code != "CN" && language.code != "JP") "MMM d" else "M月d日",
                        Locale.forLanguageTag(language.languageTag)
                    )
                ),
                weekday = entryDate.dayOfWeek.getDisplayName(
                    TextStyle.SHORT,
                    Locale.forLanguageTag(UserSessionStore.appLanguage.languageTag)
                ),
                paragraphs = (scene.entries[personality] ?: scene.entries["ENTJ"] ?: scene.entries.values.firstOrNull() ?: scene.location)
                    .toParagraphs(),
                generatedImageUrl = null,
                imageAssetUrl = scene.imageAsset,
                source = DiarySource.FALLBACK
            )
        }
    }

    private fun toDiaryEntry(response: DiaryEntryResponse, personality: String): DiaryEntry {
        // A sceneId outside 1..100 is ignored in favour of the number parsed from templateId,
        // which must also lie in 1..100.
        val sceneId =
            response.sceneId
                .takeIf { it in 1..100 }
                ?: sceneRegex.find(response.templateId)
                    ?.groupValues
                    ?.getOrNull(1)
                    ?.toIntOrNull()
                    ?.takeIf { it in 1..100 }

        // A source string that matches no DiarySource value is treated as GENERATED.
        val source = DiarySource.entries.firstOrNull { it.value == response.source } ?: DiarySource.GENERATED
        // Only fallback responses with a known scene id get local text. If no bundled scene has
        // that id, the server content is kept.
        val paragraphs = if (source == DiarySource.FALLBACK && sceneId != null) {
            loadDefaultEntries().scenes.firstOrNull { it.sceneId == sceneId }
                ?.let { scene ->
                    (scene.entries[personality] ?: scene.entries["ENTJ"] ?: scene.entries.values.firstOrNull() ?: scene.location).toParagraphs()
                } ?: response.content
        } else response.content

        // Fallback entries prefer the scene's own imageAsset. Any other entry with a scene id uses
        // the bundled numbered image, and with no scene id there is no asset image.
        val imageAssetUrl = if (source == DiarySource.FALLBACK && sceneId != null) {
            loadDefaultEntries().scenes.firstOrNull { it.sceneId == sceneId }?.imageAsset ?: sceneImageUri(sceneId)
        } else if (sceneId != null) {
            sceneImageUri(sceneId)
        } else null
        return DiaryEntry(
            id = response.id,
            dateIso = response.date,
            dateLabel = response.displayDate,
            weekday = response.weekday,
            paragraphs = paragraphs,
            generatedImageUrl = response.imageUrl.takeIf { it.isNotBlank() },
            imageAssetUrl = imageAssetUrl,
            source = source
        )
    }

    /**
     * Reads the personality type from carProfileVersion, falling back to "ENTJ".
     */
    /** Re-entry of the Java frame [FetchPersonalityContinuation]. */
    fun fetchPersonality(frame: FetchPersonalityContinuation): Any? = runFrame(frame) { fetchPersonality() }

    private suspend fun fetchPersonality(): String {
        return try {
            val info = personalityRepo.loadSelectedPersonalityIfNeeded()
            parsePersonality(info.carProfileVersion) ?: "ENTJ"
        } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) {
            Logger2.error(e, "[DiaryRepository] Failed to get personality for diary.")
            "ENTJ"
        }
    }

    /**
     * Loads assets/diary/default_diary_entries.json and caches it for future use.
     */
    fun loadDefaultEntries(): DiaryData {
        return cachedDiary ?: run {
            val assetManager = context.assets
            // If opening or decoding the asset throws, nothing is cached and the exception reaches
            // the caller.
            val jsonString = assetManager.open("diary/default_diary_entries.json").bufferedReader().use { it.readText() }
            // Remove BOM character \uFEFF if present at the beginning of the string
            val parsed = json.decodeFromString(DiaryData.serializer(), jsonString.trimStart('\uFEFF'))
            cachedDiary = parsed
            parsed
        }
    }

    fun parsePersonality(raw: String?): String? {
        // A null input becomes an empty string and so returns null. Otherwise the first
        // four-letter match wins; for example, " enfp-v2" gives "ENFP".
        val upper = raw?.trim()?.uppercase(Locale.ROOT).orEmpty()
        return mbtiRegex.find(upper)?.value?.takeIf { it in mbtiTypes }
    }
}
