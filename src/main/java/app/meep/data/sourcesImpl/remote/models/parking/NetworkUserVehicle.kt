/*
 * A Moshi codegen model of a user's vehicle. Two fields use snake_case JSON keys, and reading
 * fails if the non-null licencePlate or favourite is missing.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserVehicle(
    val id: Long?,
    @Json(name = "licence_plate")
    val licencePlate: String,
    val brand: String?,
    val model: String?,
    @Json(name = "environmental_label")
    val environmentalLabel: String?,
    val favourite: Boolean,
    val parkingCompanyZoneIds: List<String>?,
)
