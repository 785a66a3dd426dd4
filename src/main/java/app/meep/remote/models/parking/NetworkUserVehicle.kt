/*
 * Holds the JSON shape of a user vehicle, with snake_case property names that match the JSON keys,
 * and converts it to and from the domain UserVehicle.
 */
package app.meep.remote.models.parking

import com.squareup.moshi.JsonClass
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.parking.EnvironmentalLabel
import app.meep.domain.models.parking.UserVehicle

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

/**
 * An unrecognised or absent environmental label becomes null rather than throwing. A null or empty
 * zone id list becomes an empty list, and each remaining string is wrapped in CompanyZoneId.
 */
fun NetworkUserVehicle.toDomain(): UserVehicle {
    return UserVehicle(
        id = id,
        licensePlate = licence_plate,
        brand = brand,
        model = model,
        environmentalLabel = environmental_label?.let {
            try {
                EnvironmentalLabel.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        },
        favourite = favourite,
        parkingCompanyZoneIds = parkingCompanyZoneIds?.takeIf { it.isNotEmpty() }?.map { CompanyZoneId(it) }.orEmpty()
    )
}

fun UserVehicle.toNetwork(): NetworkUserVehicle {
    return NetworkUserVehicle(
        id = id,
        licence_plate = licensePlate,
        brand = brand,
        model = model,
        environmental_label = environmentalLabel?.name,
        favourite = favourite,
        parkingCompanyZoneIds = parkingCompanyZoneIds.map { it.value }
    )
}
