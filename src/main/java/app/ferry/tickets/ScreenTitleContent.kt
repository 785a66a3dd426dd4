package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.tracking.events.ItineraryToEditAction

class ScreenTitleContent(
    private val analytics: CancelContinuation
) {
    @Composable
    operator fun invoke(title: String) {
        // Runs on every recomposition, so the event can fire more than once.
        analytics.invoke(ItineraryToEditAction)
        InfoRow(title)
    }
}
