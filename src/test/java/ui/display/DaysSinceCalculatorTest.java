/*
 * Checks DaysSinceCalculator.daysSince against dates built from today in the system zone, so the
 * expected counts hold on any run date; input that is missing, unreadable or in the future must
 * give zero.
 */
package ui.display;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import org.junit.Test;

/** The registration duration the user centre shows: whole days since the account's creation. */
public class DaysSinceCalculatorTest {
    @Test
    public void countsWholeDaysFromTheServersDateFormats() {
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        assertEquals(3, DaysSinceCalculator.daysSince(today.minusDays(3).toString()));
        assertEquals(10, DaysSinceCalculator.daysSince(" " + today.minusDays(10) + " 08:30:00 "));
        // Noon yesterday in local time, written as a UTC instant, must still count as one whole
        // day.
        assertEquals(1, DaysSinceCalculator.daysSince(
                LocalDateTime.of(today.minusDays(1), java.time.LocalTime.NOON).atZone(ZoneId.systemDefault()).toInstant().toString()));
    }

    @Test
    public void missingUnreadableOrFutureDatesCountAsZero() {
        assertEquals(0, DaysSinceCalculator.daysSince(null));
        assertEquals(0, DaysSinceCalculator.daysSince("  "));
        assertEquals(0, DaysSinceCalculator.daysSince("yesterday"));
        assertEquals(0, DaysSinceCalculator.daysSince(LocalDate.now().plusDays(2).toString()));
    }
}
