/*
 * Composable title row that sends the ItineraryFromEditRoute event on first appearance, then draws
 * the title with InfoRow.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tracking.events.ItineraryFromEditRoute

class StopTitleContent(
    private val analytics: CancelContinuation
) {
    @Composable
    operator fun invoke(title: String) {
        // Runs once when the title enters composition.
        LaunchedEffect(Unit) {
            analytics.invoke(ItineraryFromEditRoute)
        }
        // InfoRow is drawn on every recomposition.
        InfoRow(title)
    }
}
