package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatsTest {
    @Test
    fun minutesRoundedUpToAnHourCarryIntoTheHours() {
        // 1 h 59 min 30 s rounds to 2 h, and 59 min 59 s to 1 h, never to "60 min".
        assertEquals("2 h", formatDuration(7170))
        assertEquals("1 h", formatSeconds(3599))
        assertEquals("1 h 2 min", formatDuration(3690))
    }
}
