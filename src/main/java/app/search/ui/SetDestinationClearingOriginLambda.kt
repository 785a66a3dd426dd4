/*
 * Sets the given place as destination and clears the flight. It also drops the origin when it
 * would duplicate the new destination, either because both are the current location or because
 * isSameAs matches them; otherwise the origin is kept.
 */
package app.search.ui

import app.meep.domain.models.Place
import app.meep.domain.models.isCurrentLocation

class SetDestinationClearingOriginLambda(private val place: Place) : (HomeSearchState) -> HomeSearchState {
    override fun invoke(state: HomeSearchState): HomeSearchState {
        val currentLocation = place.isCurrentLocation()
        val origin = state.origin
        return state.copy(
            origin = if (currentLocation && origin?.isCurrentLocation() == true) null
            else if (place.isSameAs(origin)) null
            else origin,
            destination = place,
            flight = null
        )
    }
}
