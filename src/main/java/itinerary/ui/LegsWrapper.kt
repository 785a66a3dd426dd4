/*
 * Plain composable version of the legs section. Unlike the column-scoped one, it is given the
 * stops-by-leg map directly instead of reading it from screen state. It forwards that map, with
 * the navigator and itinerary, to itineraryParkingAndLegs.
 */
package itinerary.ui

import app.location.state.TravelEstimator
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.stop.Stop
import androidx.compose.runtime.Composable

class LegsWrapper(private val navigator: TravelEstimator,
                  private val itinerary: Itinerary,
                  private val stopsByLeg: Map<ItineraryLeg.TransitLeg, List<Stop>>,
                  private val changedFlags: Int)
 {

	@Composable operator fun invoke() {
		itineraryParkingAndLegs(navigator, itinerary, stopsByLeg,)
	        }
}
