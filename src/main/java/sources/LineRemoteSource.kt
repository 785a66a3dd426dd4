package sources

/**
 * Remote fetches of a line and its patterns for a given stop.
 */
interface LineRemoteSource {

    suspend fun fetchLine(lineId: String, stopId: String): Any?

    suspend fun fetchLinePatterns(lineId: String, stopId: String, fields: List<String>): Any?
}
