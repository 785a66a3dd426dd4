package trip.api

import app.meep.domain.models.Place

/**
 * Interface representing the API for interacting with places.
 */
interface  PlaceApi {
    /**
     * Keeps a place the user picked from the suggestions among the recent places.
     *
     * @param place The place to keep.
     */
    suspend fun fetchPlace(place: Place)
}
