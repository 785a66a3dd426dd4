package screentime

import app.tracking.events.Tracker
import app.tracking.events.Tracker.ExtendedEvent

class ScreenTimeCounter(
    val screen: ExtendedEvent,
    val analytics: Tracker,
) {

    /**
     * Zero means no visible interval is open; any other value is the epoch millis when the last
     * ON_RESUME arrived.
     */
    var startMillis: Long = 0

}
