/*
 * Adapts TripPlanApi calls into domain line patterns, patterns and stop times for the
 * StopRemoteSource contract. Each method makes one remote call and passes Loading and Failure
 * through unchanged. On Success it maps the network models with the to-extension functions. Only
 * the line pattern mapping takes the MeepPolyUtil helper, and only that mapping is checked for a
 * null result.
 */
package app.transit.repository

import app.meep.data.sourcesImpl.remote.models.stop.toLinePattern
import app.meep.data.sourcesImpl.remote.models.stop.toPattern
import app.meep.data.sourcesImpl.remote.models.stop.toStopTime
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.stop.LinePattern
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.stop.StopTime
import sources.StopRemoteSource
import geo.MeepPolyUtil
import remote.api.TripPlanApi

class LinePatternRepository(
    private val remote: TripPlanApi,
    private val helper: MeepPolyUtil
) : StopRemoteSource {

    override suspend fun getLinePattern(lineId: String, patternId: String): Resource<Error, LinePattern> {
        return when (val resource = remote.getLinePattern(lineId, patternId)) {
            Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // toLinePattern can return null; a Success body that cannot be mapped is reported
                // as Error.NotFound instead of a null success.
                val linePattern = resource.data.toLinePattern(helper)
                if (linePattern != null) Resource.Success(linePattern)
                else Resource.Failure(Error.NotFound)
            }
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    /**
     * Each returned network pattern maps one to one onto a Pattern, so an empty remote list gives
     * an empty Success.
     */
    override suspend fun getPatterns(agency: String, routeId: String): Resource<Error, List<Pattern>> {
        return when (val resource = remote.getPatterns(agency, routeId)) {
            Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(resource.data.map { network ->
                network.toPattern()
            })
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    override suspend fun getStopTimes(tripId: String, stopId: String): Resource<Error, List<StopTime>> {
        return when (val resource = remote.getTripStopTimes(tripId, stopId)) {
            Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(resource.data.map { network ->
                network.toStopTime()
            })
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

}
