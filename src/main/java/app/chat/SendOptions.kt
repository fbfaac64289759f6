package app.chat

/** Extra settings of one outgoing chat message; null sends a plain typed message. */
class SendOptions(
    val voiceMode: Boolean = false,
    val inputModality: String? = null
)
