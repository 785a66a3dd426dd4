package utils

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.meep.format.rememberTracker
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** Tracks [screen] as shown and answers the screen's event sink: each event goes to the app's tracker. */
@Composable
fun rememberAnalyticsTracker(screen: AnalyticsScreen): (AnalyticsEvent) -> Unit {
    val tracker = rememberTracker(screen)
    return remember(tracker) { { event: AnalyticsEvent -> tracker.trackEvent(event) } }
}

/** A departure's time of day as the trip plan lists it ("09:30"), at the time's own offset. */
fun OffsetDateTime.format(): String = format(DateTimeFormatter.ofPattern("HH:mm"))
