/*
 * Looks up stops for a free-text query within a municipality, optionally near a coordinate. Any
 * failure becomes an empty list.
 */
package transit

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.resources.toStopResource
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.coordinate.Coordinate
import remote.api.TripPlanApi
import remote.stops.LocationLookupApi

internal class BusStopRepositoryImpl(
    private val api: TripPlanApi,
) : LocationLookupApi {

    override suspend fun getAddress(
        coordinate: Coordinate?,
        query: String,
        municipality: String
    ): List<StopResource> {
        return try {
            // A null coordinate sends null latitude and longitude to the API.
            api.geocode(query, municipality, coordinate?.lat, coordinate?.lon)
                .map { it.toStopResource() }
        } catch (e: Exception) {
            AppLogger.instance.info(
                "Error obtaining bus stop resources with code: ${e.message}"
            )
            // Failures and genuine no-match results both yield an empty list, so callers cannot
            // distinguish them.
            emptyList()
        }
    }
}
