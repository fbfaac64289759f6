/*
 * Turns a timestamp string into the number of whole calendar days from its date to today, in the
 * system time zone. Five parsers are tried from most to least specific, and the first that
 * succeeds supplies the date. Null, blank, unparseable and future inputs all give 0. The class
 * also serves as a coroutine context key, the one GlSurfaceContext is registered under.
 */
package ui.display;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * 计算目标日期距今天数。支持 ISO Instant / OffsetDateTime / ZonedDateTime / LocalDateTime / LocalDate 格式，
 * 无法解析时返回 0。实例同时用作协程上下文键。
 */
public final class DaysSinceCalculator implements kotlin.coroutines.CoroutineContext.Key {

    public static int daysSince(String targetAt) {
        // The clock and zone are read once, so the parsed date and today are computed against the
        // same instant and zone.
        Instant now = Instant.now();
        ZoneId zone = ZoneId.systemDefault();

        String trimmed;
        if (targetAt != null) {
            trimmed = kotlin.text.StringsKt.trim((CharSequence) targetAt).toString();
        } else {
            trimmed = null;
        }
        // Turning null into the empty string lets one length check cover null, empty and
        // whitespace-only input.
        if (trimmed == null) {
            trimmed = "";
        }

        LocalDate target = null;
        if (trimmed.length() != 0) {
            Object parsedLocal;
            try {
                parsedLocal = Instant.parse(trimmed).atZone(zone).toLocalDate();
            } catch (Throwable th) {
                // Each parse failure becomes a Result.Failure, which the next line turns into null
                // so the following parser gets its turn.
                parsedLocal = kotlin.ResultKt.createFailure(th);
            }
            target = (LocalDate) (parsedLocal instanceof kotlin.Result.Failure ? null : parsedLocal);

            if (target == null) {
                Object parsedOffset;
                try {
                    parsedOffset = OffsetDateTime.parse(trimmed).atZoneSameInstant(zone).toLocalDate();
                } catch (Throwable th) {
                    parsedOffset = kotlin.ResultKt.createFailure(th);
                }
                target = (LocalDate) (parsedOffset instanceof kotlin.Result.Failure ? null : parsedOffset);
            }

            if (target == null) {
                Object parsedZoned;
                try {
                    parsedZoned = ZonedDateTime.parse(trimmed).withZoneSameInstant(zone).toLocalDate();
                } catch (Throwable th) {
                    parsedZoned = kotlin.ResultKt.createFailure(th);
                }
                target = (LocalDate) (parsedZoned instanceof kotlin.Result.Failure ? null : parsedZoned);
            }

            if (target == null) {
                // Every space becomes T, so a date and a time separated by a space parse as an ISO
                // local date-time.
                String normalized = kotlin.text.StringsKt.replace(trimmed, ' ', 'T', false);
                Object parsedLocalDt;
                try {
                    parsedLocalDt = LocalDateTime.parse(normalized, DateTimeFormatter.ISO_LOCAL_DATE_TIME).toLocalDate();
                } catch (Throwable th) {
                    parsedLocalDt = kotlin.ResultKt.createFailure(th);
                }
                target = (LocalDate) (parsedLocalDt instanceof kotlin.Result.Failure ? null : parsedLocalDt);
            }

            if (target == null) {
                Object parsedDate;
                try {
                    // Only the first ten characters, the length of an ISO date, are parsed, so
                    // anything after the date is ignored.
                    parsedDate = LocalDate.parse(kotlin.text.StringsKt.take(trimmed, 10), DateTimeFormatter.ISO_LOCAL_DATE);
                } catch (Throwable th) {
                    parsedDate = kotlin.ResultKt.createFailure(th);
                }
                target = (LocalDate) (parsedDate instanceof kotlin.Result.Failure ? null : parsedDate);
            }
        }

        if (target == null) return 0;
        LocalDate today = now.atZone(zone).toLocalDate();
        long days = ChronoUnit.DAYS.between(target, today);
        // DAYS.between counts from target to today, so a past date is positive and today gives 0.
        // A future date is negative and is clamped to 0.
        return days < 0 ? 0 : (int) days;
    }
}
