/*
 * Holds one parking spot read from JSON. All four fields are nullable, so a partial or empty
 * object still yields an instance.
 */
package app.meep.data.sourcesImpl.remote.models.companyzone

import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import app.meep.data.sourcesImpl.remote.models.parking.NetworkParkingService
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkParkingSpotExtended(
    val id: String?,
    val color: String?,
    val parkingService: NetworkParkingService?,
    val surface: List<NetworkCoordinate>?
)
