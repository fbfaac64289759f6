package app.repository

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** The personality repository DiaryRepository reads: the profile loader. */
typealias PersonalityRepository = PersonalityStateMapper

/** The stored personality profile, or the default one when it cannot be loaded. */
internal suspend fun PersonalityStateMapper.loadSelectedPersonalityIfNeeded(): PersonalityProfile =
    PersonalityLoader(this, 0).load()

/** The personality type (MBTI) of the profile. */
val PersonalityProfile.carProfileVersion: String? get() = mbtiType

/** A diary entry by the names DiaryRepository uses. */
fun DiaryEntry(
    id: String,
    dateIso: String,
    dateLabel: String,
    weekday: String,
    paragraphs: Collection<*>,
    generatedImageUrl: String?,
    imageAssetUrl: String?,
    source: DiarySource
): DiaryEntry = DiaryEntry(id, dateIso, dateLabel, weekday, paragraphs.toList(), generatedImageUrl, imageAssetUrl, source)

/** assets/diary/default_diary_entries.json: the bundled scenes. */
class DiaryData(val scenes: List<DiaryScene>) {
    companion object {
        fun serializer(): KSerializer<DiaryData> = DiaryDataSerializer
    }
}

/** One bundled scene: its text per personality type, the place, and its picture. */
class DiaryScene(
    val sceneId: Int,
    val title: String,
    val location: String,
    val imageAsset: String?,
    val entries: Map<String, String>
)

/** Reads the file's JSON tree (scene_id, title, location, image_asset, entries); decoding only. */
object DiaryDataSerializer : KSerializer<DiaryData> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): DiaryData {
        val root = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val scenes = root["scenes"]?.jsonArray.orEmpty().map { element ->
            val scene = element.jsonObject
            DiaryScene(
                scene["scene_id"]?.jsonPrimitive?.int ?: 0,
                scene.text("title").orEmpty(),
                scene.text("location").orEmpty(),
                scene.text("image_asset"),
                (scene["entries"] as? JsonObject).orEmpty().mapValues { it.value.jsonPrimitive.content }
            )
        }
        return DiaryData(scenes)
    }

    override fun serialize(encoder: Encoder, value: DiaryData) {
        throw UnsupportedOperationException("DiaryData is read only")
    }

    private fun JsonObject.text(key: String): String? =
        get(key)?.takeUnless { it is JsonNull }?.jsonPrimitive?.contentOrNull
}
