package itinerary.ui

import app.meep.domain.models.airport.Flight
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.parking.UserVehicle
import app.meep.domain.models.stop.Stop

/**
 * Screen state for one itinerary. A null itinerary with loading true means nothing is shown yet;
 * flight, vehicle and stops arrive later by copy.
 */
data class ShowItineraryState(
    val itinerary: Itinerary?,
    val loading: Boolean,
    val flight: Flight? = null,
    val userVehicle: UserVehicle? = null,
    val showPaymentMethods: Boolean  = false,
    // Stops of each transit leg, filled in asynchronously after the itinerary loads
    val transitLegsWithStops: Map<ItineraryLeg.TransitLeg, List<Stop>> = emptyMap()
)
