package app.transit.ui2

import androidx.compose.runtime.MutableState
import app.location.state.TravelEstimator
import app.meep.domain.models.itinerary.ItineraryLeg

/**
 * Reverse-geocodes the `from` stop of a transit leg and stores the address in `addressState`.
 */
class TransitFromLookup(
    private val geocoder: TravelEstimator,
    private val leg: ItineraryLeg.TransitLeg,
    private val addressState: MutableState<String>,
) {
    /**
     * The address arrives through the callback, so addressState holds its previous value until the
     * estimator reports a summary.
     */
    suspend operator fun invoke() {
        geocoder.estimateSummary(leg.from.coordinate, false) { summary ->
            addressState.value = summary.address
        }
    }
}
