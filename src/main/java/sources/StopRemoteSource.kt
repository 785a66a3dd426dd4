package sources

/**
 * Remote lookups for stops and their times; results are untyped, so callers must cast.
 */
interface StopRemoteSource {

    suspend fun fetchStops(lineId: String, id: String?): Any?

    suspend fun fetchStopTimes(lineId: String?, stopId: String?): Any?

    suspend fun fetchStopDetails(lineId: String?, stopId: String?): Any?
}
