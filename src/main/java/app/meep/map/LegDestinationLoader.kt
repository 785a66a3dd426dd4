/*
 * A coroutine job that resolves the leg's destination coordinate through the TravelEstimator and
 * writes the resulting address into a shared MutableState, which recomposes any reader.
 */
package app.meep.map

import androidx.compose.runtime.MutableState
import app.meep.domain.models.itinerary.ItineraryLeg
import app.location.state.LocationState
import app.location.state.TravelEstimator
import kotlinx.coroutines.CoroutineScope

class LegDestinationLoader(
	val routeState: TravelEstimator,
	val leg: ItineraryLeg,
	val destinationName: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The address comes back only through DestinationCallback, not as a return value.
		routeState.estimateSummary(leg.to.coordinate, false, DestinationCallback(destinationName))
	}

	class DestinationCallback(
		val destinationName: MutableState<String>,
	) : (LocationState) -> Unit {
		override fun invoke(location: LocationState) {
			destinationName.value = location.address
		}
	}
}
