package app.chat2

/** How a user message was entered; VOICE marks text that came from speech recognition. */
enum class MessageSource {
    VOICE,
}
