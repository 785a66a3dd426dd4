/*
 * An operation area as read from JSON. surface, a list of coordinates, is the only required field;
 * holes, parkingSpots and slowZones are each lists of coordinate lists.
 */
package app.meep.data.sourcesImpl.remote.models.companyzone

import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkOperationArea(
    val id: String?,
    val surface: List<NetworkCoordinate>,
    val holes: List<List<NetworkCoordinate>>?,
    val parkingSpots: List<List<NetworkCoordinate>>?,
    val parkingSpotsExtended: List<NetworkParkingSpotExtended>?,
    val slowZones: List<List<NetworkCoordinate>>?
)
