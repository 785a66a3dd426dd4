/*
 * Holds one point of interest as read from JSON. Only name is required, and Moshi reads and writes
 * it through NetworkFlightPOIJsonAdapter.
 */
package app.meep.remote.models.airport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkFlightPOI(
    val name: String,
    val id: String?,
    val code: String?,
    val x: Double?,
    val y: Double?,
    val z: Int?,
    val address: String?,
    val realTimeData: Boolean?,
    val companyZoneId: String?,
)
