package app.meep.remote.models.parking

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.parking.EnvironmentalLabel
import app.meep.domain.models.parking.UserVehicle

/**
 * Maps the wire model to the domain model; field names differ (licence_plate vs licensePlate).
 */
fun NetworkUserVehicle.toDomain(): UserVehicle {
    return UserVehicle(
        id = id,
        licensePlate = licence_plate,
        brand = brand,
        model = model,
        environmentalLabel = environmental_label?.let {
            // An unrecognised label string becomes null instead of failing the whole vehicle
            // mapping.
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

/**
 * Reverse mapping; the label is sent as its enum constant name, matching what valueOf expects on
 * read.
 */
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
