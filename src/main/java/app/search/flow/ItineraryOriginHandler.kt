/*
 * Stores the origin under "searchOrigin" in the shared nav state, then opens showItinerary with
 * the itinerary id as its only argument.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.ItineraryId

/**
 * Opens a search result's itinerary, handing over the origin it was planned from.
 */
class ItineraryOriginHandler(
    private val navStateViewModel: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (ItineraryId, Coordinate) -> Unit {
    override fun invoke(itineraryId: ItineraryId, originCoordinate: Coordinate) {
        // Written first because the showItinerary destination removes this entry when it first
        // composes, so the entry must exist before navigation.
        navStateViewModel.entries["searchOrigin"] = originCoordinate
        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.showItinerary,
            args = listOf(itineraryId.value),
        )
    }
}
