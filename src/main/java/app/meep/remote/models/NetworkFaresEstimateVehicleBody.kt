/*
 * Request body naming a company zone and a vehicle, with a start place and an optional
 * destination.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkFaresEstimateVehicleBody(
	val companyZoneId: String,
	val vehicleId: String,
	val from: NetworkPlace,
	val to: NetworkPlace? = null,
)
