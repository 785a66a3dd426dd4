/*
 * Waits 400 ms, then asks the map to center on the coordinates of all the itinerary's legs, joined
 * in leg order.
 */
package app.booking.ui

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import kotlinx.coroutines.delay

internal suspend fun emitLegCoordinates(
        viewModel: ItineraryViewModel,
        itinerary: Itinerary,
    ) {
        delay(400)
        viewModel.emitCommand(
            BookingEffect.CenterToCoordinates(
                ArrayList(itinerary.legs.fold<ItineraryLeg, List<Coordinate>>(emptyList()) { acc, next ->
                    acc + next.allCoordinates
                }),
            ),
        )
    }
