/*
 * Converts between the domain UserVehicle and its wire form NetworkUserVehicle in both directions.
 * Environmental labels travel as enum constant names and zone ids as their raw string values, so
 * for known labels each direction undoes the other.
 */
@file:JvmName("NetworkUserVehicleKt")

package app.meep.data.sourcesImpl.remote.models.parking

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.parking.EnvironmentalLabel
import app.meep.domain.models.parking.UserVehicle

/**
 * A null label stays null, and the outgoing zone id list is never null, though it may be empty.
 */
internal fun UserVehicle.toNetworkUserVehicle() =
    NetworkUserVehicle(
        id = id,
        licencePlate = licensePlate,
        brand = brand,
        model = model,
        environmentalLabel = environmentalLabel?.name,
        favourite = favourite,
        parkingCompanyZoneIds = parkingCompanyZoneIds.map { it.value },
    )

/**
 * A null or empty zone id list becomes an empty list, so the domain side never sees null.
 */
internal fun NetworkUserVehicle.toUserVehicle() =
    UserVehicle(
        id = id,
        licensePlate = licencePlate,
        brand = brand,
        model = model,
        // Unknown label names map to null
        environmentalLabel = environmentalLabel?.let { label ->
            try {
                // valueOf needs the exact constant name, so a difference in case also yields null.
                EnvironmentalLabel.valueOf(label)
            } catch (e: IllegalArgumentException) {
                null
            }
        },
        favourite = favourite,
        parkingCompanyZoneIds = if (parkingCompanyZoneIds.isNullOrEmpty()) emptyList() else parkingCompanyZoneIds.map(::CompanyZoneId),
    )
