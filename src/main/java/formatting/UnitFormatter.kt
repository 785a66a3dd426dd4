package formatting

import app.util2.formatDistance as distanceText
import app.util2.formatDuration as durationText

/**
 * Written from its caller (IconTransportWalkingWithTime): a walk's distance in metres and duration in seconds as text,
 * through the build's app.util2 formatters.
 */
object UnitFormatter {
    fun formatDistance(meters: Long): String = distanceText(meters.toDouble())

    fun formatDuration(seconds: Long): String = durationText(seconds)
}
