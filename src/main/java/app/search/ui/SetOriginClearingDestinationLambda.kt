/*
 * Sets the given place as origin. It drops the destination when both are the current location or
 * when isSameAs matches them; otherwise the destination is kept. Unlike the destination setter, it
 * leaves the flight unchanged.
 */
package app.search.ui

import app.meep.domain.models.Place
import app.meep.domain.models.isCurrentLocation

class SetOriginClearingDestinationLambda(private val place: Place) : (HomeSearchState) -> HomeSearchState {
    override fun invoke(state: HomeSearchState): HomeSearchState {
        val currentLocation = place.isCurrentLocation()
        val destination = state.destination
        return state.copy(
            origin = place,
            destination = if (currentLocation && destination?.isCurrentLocation() == true) null
            else if (place.isSameAs(destination)) null
            else destination
        )
    }
}
