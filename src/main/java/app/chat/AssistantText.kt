package app.chat

/** The text of an assistant reply as it is shown and stored: without surrounding whitespace. */
fun cleanAssistantText(text: String): String = text.trim()
