package screentime

import app.tracking.events.Tracker
import app.tracking.events.Tracker.ExtendedEvent
import java.time.Instant

class ScreenTimeCounter(
    val screen: ExtendedEvent,
    val analytics: Tracker,
) {

    /**
     * Zero means no visible interval is open; any other value is the epoch millis when the last
     * ON_RESUME arrived.
     */
    var startMillis: Long = 0

    /** Opens a visible interval (a View screen's resume), reporting one left open first. */
    fun start() {
        stop()
        startMillis = Instant.now().toEpochMilli()
    }

    /** Reports the open interval, if any, and closes it (a View screen's pause). */
    fun stop() {
        if (startMillis != 0L) {
            analytics.trackScreenDuration(screen, Instant.now().toEpochMilli() - startMillis)
            startMillis = 0
        }
    }
}
