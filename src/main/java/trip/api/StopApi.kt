package trip.api

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.coordinate.Coordinate

/**
 * Interface representing the API for interacting with stops.
 */
interface StopApi {

    /**
     * Finds nearby stops based on a filter.
     *
     * @param stopFilter The filter for finding stops.
     * @param coordinate The coordinate of the current location.
     * @param radius The radius to search for stops.
     * @return The nearby stops.
     */
    suspend operator fun invoke(
        stopFilter: String,
        coordinate: Coordinate,
        radius: Int
    ): Resource<Error, List<Stop>>

    /**
     * Fetches a stop by its ID.
     *
     * @param stopId The ID of the stop.
     * @param language The language of the stop name.
     * @return The fetched stop.
     */
    suspend operator fun invoke(
        stopId: String,
        language: String
    ) : Resource<Error, Stop>
}
