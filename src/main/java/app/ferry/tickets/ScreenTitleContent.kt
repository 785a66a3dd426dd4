package app.ferry.tickets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tracking.events.ItineraryToEditAction

class ScreenTitleContent(
    private val analytics: CancelContinuation
) {
    @Composable
    operator fun invoke(title: String) {
        // Runs once when the row enters the composition, not on recomposition.
        LaunchedEffect(Unit) {
            analytics.invoke(ItineraryToEditAction)
        }
        InfoRow(title)
    }
}
