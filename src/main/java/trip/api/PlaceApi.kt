package trip.api

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.Place

/**
 * Interface representing the API for interacting with places.
 */
interface  PlaceApi {
    /**
     * Fetches information about a place.
     *
     * @param place The place to fetch.
     * @return The fetched place information.
     */
    suspend operator fun invoke(place: Place): Resource<Error, Place>
}
