/*
 * Request body for a vehicle fare estimate, serialized with Moshi; the destination place is
 * optional and defaults to null.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkPlace
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFaresEstimateVehicleBody(
    val companyZoneId: String,
    val vehicleId: String,
    val from: NetworkPlace,
    val to: NetworkPlace? = null
)
