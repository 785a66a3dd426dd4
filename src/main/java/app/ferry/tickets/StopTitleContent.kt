package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.tracking.events.ItineraryFromEditRoute

class StopTitleContent(
    private val analytics: CancelContinuation
) {
    @Composable
    operator fun invoke(title: String) {
        // Runs on every recomposition, so the event can fire more than once.
        analytics.invoke(ItineraryFromEditRoute)
        InfoRow(title)
    }
}
