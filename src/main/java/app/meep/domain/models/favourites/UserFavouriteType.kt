/*
 * Maps each favourite category (routes, stops, places) to its string key.
 */
package app.meep.domain.models.favourites

enum class UserFavouriteType(val value: String) {
    Route("FAVORITES_ROUTES_USER"),
    Stop("FAVORITES_STOPS_USER"),
    Place("FAVORITES_PLACES_USER")
}
