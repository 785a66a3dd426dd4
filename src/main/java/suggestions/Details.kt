/*
 * Turns a typed query into Google Places autocomplete predictions, and a picked prediction into a
 * Place with coordinates. searchSuggestions and toPlace share sessionToken: each search sends the
 * current token, and toPlace fetches with that same token before replacing it, so a suggestion's
 * id should come from searches of the current session. The PlacesClient is created on first use. A
 * failed Places task makes Tasks.await throw, and that exception reaches the caller.
 */
package suggestions

import android.content.Context
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion
import app.search.SuggestionLocalSource
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.model.Place as GooglePlace

/**
 * Place suggestions and their coordinates from Google Places, within one autocomplete session
 * that a resolved place or [clear] ends. Calls block until Places answers.
 */
class Details(private val context: Context) : SuggestionLocalSource {

    private val client: PlacesClient by lazy { Places.createClient(context) }

    /**
     * Replaced by clear and after every fetch; searches in between reuse it, so Places groups them
     * as one session.
     */
    private var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    override fun searchSuggestions(
        query: String,
        lngLatBounds: CoordinateBounds?,
        searchCoordinate: Coordinate?
    ): ArrayList<IntermediatePlaceSearchSuggestion> {
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setSessionToken(sessionToken)
        // Bounds only bias the ranking toward the rectangle, with lowerLeft as its south-west
        // corner; results outside it can still appear.
        lngLatBounds?.let {
            request.setLocationBias(RectangularBounds.newInstance(it.lowerLeft.toLatLng(), it.upperRight.toLatLng()))
        }
        // With an origin, Places can measure each prediction's distance from that point.
        searchCoordinate?.let { request.setOrigin(it.toLatLng()) }
        return Tasks.await(client.findAutocompletePredictions(request.build()))
            .autocompletePredictions
            .mapTo(ArrayList()) {
                IntermediatePlaceSearchSuggestion(
                    id = it.placeId,
                    address = it.getFullText(null).toString(),
                    primaryAddress = it.getPrimaryText(null).toString(),
                    secondaryAddress = it.getSecondaryText(null).toString()
                )
            }
    }

    /** Ends the autocomplete session; Places keeps no per-query state to drop. */
    override fun clear(fromQuery: String?) {
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    override fun toPlace(suggestion: IntermediatePlaceSearchSuggestion): Place? {
        // Only the location is requested; the address texts are copied from the suggestion
        // instead.
        val request = FetchPlaceRequest.builder(suggestion.id, listOf(GooglePlace.Field.LOCATION))
            .setSessionToken(sessionToken)
            .build()
        val location = Tasks.await(client.fetchPlace(request)).place.location
        // Fetching the place closes the session, so the next search starts a new one.
        sessionToken = AutocompleteSessionToken.newInstance()
        // A place that Places returns without a location yields null rather than a Place.
        return location?.let {
            Place(
                id = PlaceId(suggestion.id),
                fullAddress = suggestion.address,
                primaryAddress = suggestion.primaryAddress,
                secondaryAddress = suggestion.secondaryAddress,
                coordinate = Coordinate(it.latitude, it.longitude)
            )
        }
    }

    private fun Coordinate.toLatLng() = LatLng(lat, lon)
}
