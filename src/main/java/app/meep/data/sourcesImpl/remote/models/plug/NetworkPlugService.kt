/*
 * Describes the nested plug-service payload as Moshi models: a service lists stations, each
 * station lists services, and each of those lists plugs. The service-level flags are read later to
 * pick an area.
 */
package app.meep.data.sourcesImpl.remote.models.plug

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import com.squareup.moshi.JsonClass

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

    @JsonClass(generateAdapter = true)
    data class NetworkStation(
        val id: String?,
        val name: String?,
        val services: List<NetworkService>?,
        val status: String?
    ) {

        @JsonClass(generateAdapter = true)
        data class NetworkService(
            val id: String?,
            val name: String?,
            val plugs: List<NetworkPlug>?,
            val status: String?
        ) {

            /**
             * power is the only non-nullable field in these models, so a plug object that lacks it
             * fails to parse instead of yielding null.
             */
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
