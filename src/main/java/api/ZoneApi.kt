package api

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.stop.LinePatternWithStopRealtimeInfo

/**
 * A line pattern with the realtime times at its stops, for a stop or for its first trip.
 */
interface ZoneApi {

    suspend fun submitZone(lineId: String, patternId: String, stopId: String?, trips: Boolean): Resource<Error, LinePatternWithStopRealtimeInfo>
}
