/*
 * Network shape of an operation area: a required surface coordinate list plus optional lists of
 * coordinate lists for holes, parking spots and slow zones.
 */
package app.meep.remote.models.companyzone

import com.squareup.moshi.JsonClass
import app.meep.remote.models.NetworkCoordinate

@JsonClass(generateAdapter = true)
public data class NetworkOperationArea(
  val id: String?,
  val surface: List<NetworkCoordinate>,
  val holes: List<List<NetworkCoordinate>>?,
  val parkingSpots: List<List<NetworkCoordinate>>?,
  val slowZones: List<List<NetworkCoordinate>>?,
)
