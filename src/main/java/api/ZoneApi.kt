package api

/**
 * Sends a zone problem report.
 */
interface ZoneApi {

    suspend fun submitZone(zoneId: String, description: String, problemType: String, reportSuccess: Boolean)
}
