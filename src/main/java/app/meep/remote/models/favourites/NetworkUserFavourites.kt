/*
 * Holds the three favourites lists read from the server, each null when its JSON key is absent or
 * null.
 */
package app.meep.remote.models.favourites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserFavourites(
    @Json(name = "FAVORITES_ROUTES_USER") val routes: List<NetworkFavouriteRoute>?,
    @Json(name = "FAVORITES_PLACES_USER") val places: List<NetworkJalveNia>?,
    @Json(name = "FAVORITES_STOPS_USER") val stops: List<NetworkStopRoutes>?,
) {

}
