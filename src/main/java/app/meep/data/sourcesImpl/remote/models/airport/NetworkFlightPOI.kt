package app.meep.data.sourcesImpl.remote.models.airport

import com.squareup.moshi.JsonClass

/**
 * Only name is required; every other field may be absent or null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class NetworkFlightPOI(
    val name: String,
    val id: String?, // if (id == null) then FlightPOI.Basic else Detailed
    val code: String?,
    val x: Double?,
    val y: Double?,
    val z: Int?, // only Detailed
    val address: String?, // only Detailed
    val realTimeData: Boolean?, // only Detailed
    val companyZoneId: String?,
)
