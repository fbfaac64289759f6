package app.text

/** The non-blank lines of a diary text, trimmed, one paragraph each. */
fun String.toParagraphs(): List<String> = lines().map { it.trim() }.filter { it.isNotEmpty() }
