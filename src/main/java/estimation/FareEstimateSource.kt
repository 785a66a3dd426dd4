/*
 * Answers a location lookup by requesting a vehicle fare estimate for a coordinate and the origin
 * and destination strings, then converting the network response into a domain estimation. Loading
 * and failure results pass through with the same error. A success whose data cannot be converted
 * becomes a NotFound failure, so callers never receive a success without an estimation.
 */
package estimation

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFaresEstimateVehicleBody
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkPlace
import app.meep.data.sourcesImpl.remote.models.tripplan.toEstimation
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Estimation
import app.meep.domain.models.coordinate.Coordinate
import app.meep.api.LocationLookup
import remote.api.FaresApi

class FareEstimateSource(private val api: FaresApi) : LocationLookup {
    override suspend fun lookupLocation(coordinate: Coordinate, origin: String, destination: String): Resource<Error, Estimation> {
        // Only latitude and longitude come from the coordinate; the other place fields are fixed
        // values.
        val place = NetworkPlace(coordinate.lat, coordinate.lon, "", null, null)
        val body = NetworkFaresEstimateVehicleBody(origin, destination, place)
        return when (val response = api.estimateVehicleFare(body)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // toEstimation may yield null, and that case is reported as NotFound instead of a
                // success.
                val estimation = response.data.toEstimation()
                if (estimation != null)
                    Resource.Success(estimation)
                else
                    Resource.Failure(Error.NotFound)
            }
            is Resource.Failure -> Resource.Failure(response.error)
        }
    }
}
