/*
 * Describes the JSON shape of a charging service: top-level flags and type lists, then stations
 * holding services holding plugs. Every field except a plug's power is nullable, so absent keys
 * survive decoding and defaults are picked later by the domain mapping.
 */
package app.meep.remote.models.plug

import com.squareup.moshi.JsonClass
import app.meep.remote.models.NetworkFarePrice

@JsonClass(generateAdapter = true)
data class NetworkPlugService(
  val fastCharger: Boolean?,
  val plugTypes: List<String>?,
  val stations: List<NetworkStation>?,
  val status: String?,
  val vehicleTypes: List<String>?,
  val ptp: Boolean?,
  val publicPlace: Boolean?,
  val user: Boolean?,
) {

  /**
   * One entry of stations; its own services list holds the next level down.
   */
  @JsonClass(generateAdapter = true)
  data class NetworkStation(
    val id: String?,
    val name: String?,
    val services: List<NetworkService>?,
    val status: String?,
  ) {

    @JsonClass(generateAdapter = true)
    data class NetworkService(
      val id: String?,
      val name: String?,
      val plugs: List<NetworkPlug>?,
      val status: String?,
    ) {

      @JsonClass(generateAdapter = true)
      data class NetworkPlug(
        val name: String?,
        val plugFormat: String?,
        val plugType: String?,
        val power: Double,
        val status: String?,
        val price: NetworkFarePrice?,
      )
    }
  }
}
