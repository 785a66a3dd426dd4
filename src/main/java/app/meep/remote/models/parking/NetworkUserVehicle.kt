package app.meep.remote.models.parking

import com.squareup.moshi.JsonClass

/**
 * The field names match the JSON keys with underscores, because the generated adapter uses the
 * property names as keys. licence_plate and favourite are required.
 */
@JsonClass(generateAdapter = true)
data class NetworkUserVehicle(
    val id: Long?,
    val licence_plate: String,
    val brand: String?,
    val model: String?,
    val environmental_label: String?,
    val favourite: Boolean,
    val parkingCompanyZoneIds: List<String>?,
)
