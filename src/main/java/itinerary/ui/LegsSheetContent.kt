/*
 * Renders parking and leg details inside a column. It takes the per-leg stops from the current
 * screen state rather than from the itinerary itself.
 */
package itinerary.ui

import app.location.state.TravelEstimator
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.stop.Stop
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

internal class LegsSheetContent(
    private val navigator: TravelEstimator,
    private val itinerary: Itinerary,
    private val state: ShowItineraryState,
) {
    @Composable
    fun ColumnScope.invoke() {
        // Stops are read from the held state at each invoke and are passed on as they are.
        val stopsByLeg = state.transitLegsWithStops

        itineraryParkingAndLegs(
            navigator = navigator,
            itinerary = itinerary,
            stopsByLeg = stopsByLeg,
        )
    }
}
