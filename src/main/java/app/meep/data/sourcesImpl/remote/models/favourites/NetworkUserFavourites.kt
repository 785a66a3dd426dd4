/*
 * Holds the three favourites lists from the JSON response. Each upper-case key maps to its own
 * list, which stays null when the key is absent.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserFavourites(
    @Json(name = "FAVORITES_ROUTES_USER") val routes: List<NetworkFavouriteRoute>?,
    @Json(name = "FAVORITES_PLACES_USER") val places: List<NetworkJalveNia>?,
    @Json(name = "FAVORITES_STOPS_USER") val stops: List<NetworkStopRoutes>?,
)
