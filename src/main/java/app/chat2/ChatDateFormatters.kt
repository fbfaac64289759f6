package app.chat2

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Date and time formats of the chat list in [zoneId], in the Chinese, Japanese or other style of
 * [locale]: message time, older message times (this year, earlier years) and day headers (this
 * year, earlier years).
 */
class ChatDateFormatters(val zoneId: ZoneId, locale: Locale) {
    private val isZh = locale.language == Locale.CHINESE.language
    private val isJa = locale.language == Locale.JAPANESE.language

    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", locale)
    val shortDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(if (isZh || isJa) "M月d日 HH:mm" else "MMM d HH:mm", locale)
    val fullDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(if (isZh || isJa) "yyyy年M月d日 HH:mm" else "yyyy-MM-dd HH:mm", locale)
    val midDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(if (isZh) "M月d日 E" else if (isJa) "M月d日(E)" else "EEE, MMM d", locale)
    val longDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (isZh) "yyyy年M月d日 E" else if (isJa) "yyyy年M月d日(E)" else "EEE, MMM d, yyyy",
        locale,
    )
}
