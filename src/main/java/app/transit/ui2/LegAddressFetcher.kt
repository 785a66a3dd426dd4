/*
 * A suspend block that asks the travel estimator about the leg's start coordinate and passes a
 * callback that stores the resulting address in the shared state.
 */
package app.transit.ui2

import androidx.compose.runtime.MutableState
import app.meep.domain.models.itinerary.ItineraryLeg
import app.location.state.TravelEstimator

class LegAddressFetcher(
    private val repository:   TravelEstimator,
    private val leg:          ItineraryLeg,
    private val addressState: MutableState<String?>

) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The address comes back through LegAddressCallback, not through a return value.
        repository.estimateSummary(
            leg.from.coordinate,
            false,
            LegAddressCallback (addressState)
        )
    }

}
