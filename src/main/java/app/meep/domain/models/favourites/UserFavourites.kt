/*
 * Holds a user's favourite routes, stops and places; each removal returns a copy without the
 * matching entries and leaves this instance unchanged.
 */
package app.meep.domain.models.favourites

import app.meep.domain.models.transit.RoutePattern
import app.meep.domain.models.transit.StopRoutes

data class UserFavourites(
    val routes: List<RoutePattern>,
    val stops: List<StopRoutes>,
    val places: List<JalveNia>
) {
    companion object {
        val Empty: UserFavourites = UserFavourites(listOf(), listOf(), listOf())
    }

    fun minusPlaceById(placeId: String): UserFavourites {
        // Every match is removed, duplicates included, and a null place id never matches.
        return copy(places = places.toMutableList().apply { this.removeIf { it.id == placeId } }.toList())
    }

    fun minusRouteById(routeId: String): UserFavourites {
        // Routes match on the id value inside their route.
        return copy(routes = routes.toMutableList().apply { this.removeIf { it.route.id.value == routeId } }.toList())
    }

    fun minusStopById(stopId: String): UserFavourites {
        return copy(stops = stops.toMutableList().apply { this.removeIf { it.stop.id == stopId } }.toList())
    }
}
