/*
 * Converts a decoded NetworkPlugService into the domain ChargingPointService. It flattens the
 * station and service tree into one plug list and maps raw strings to domain enums. Missing or
 * unrecognised strings fall back to UNKNOWN instead of failing.
 */
package app.meep.remote.models.plug

import app.meep.domain.models.charger.ChargingPointService
import app.meep.domain.models.charger.ChargingPointService.Area
import app.meep.domain.models.charger.Plug
import app.meep.domain.models.charger.Status
import app.meep.remote.models.toDomain

/**
 * Returns the [NetworkPlugService] represented as a domain object, for a domain context
 */
fun NetworkPlugService.toDomain(): ChargingPointService {

    // Null lists count as empty. For example, one station whose services hold 2 plugs and null
    // plugs, plus another holding 1 plug, yields 3 plugs.
    val plugs = stations?.flatMap { it.services ?: listOf() }?.flatMap { it.plugs ?: listOf() }
        ?.map { it.toDomain() } ?: listOf()

    return ChargingPointService(
        status = status.toStatus(),
        fastCharger = fastCharger ?: false,
        carCharger = vehicleTypes?.contains("CAR") ?: false,
        plugs = plugs,
        area = this.getArea()
    )
}

private fun NetworkPlugService.getArea(): Area {
    // The first true flag wins, so ptp=true together with user=true gives PTP.
    return when {
        ptp == true -> Area.PTP
        user == true -> Area.USER
        publicPlace == true -> Area.PUBLIC
        else -> Area.UNKNOWN
    }
}

private fun String?.toStatus(): Status {
    // Matching is exact and case-sensitive: "OCCUPIED" and "available" both map to UNAVAILABLE.
    return when {
        this == "AVAILABLE" -> Status.AVAILABLE
        this == null || this == "UNKNOWN" -> Status.UNKNOWN
        else -> Status.UNAVAILABLE
    }
}

private fun NetworkPlugService.NetworkStation.NetworkService.NetworkPlug.toDomain(): Plug {
    return Plug(
        name = name ?: "",
        power = power,
        plugFormat = plugFormat.toFormat(),
        plugType = plugType.toType(),
        status = status.toStatus(),
        fare = price?.toDomain()
    )
}

private fun String?.toFormat(): Plug.Format {
    return this?.let {
        // valueOf needs the exact constant name; a mismatch becomes null and then UNKNOWN, as does
        // a null input.
        try {
            Plug.Format.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: Plug.Format.UNKNOWN
}

/**
 * Same fallback as toFormat, applied to plug types.
 */
private fun String?.toType(): Plug.Type {
    return this?.let {
        try {
            Plug.Type.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: Plug.Type.UNKNOWN
}
