/*
 * Maps the network plug-service model to the domain ChargingPointService and replaces each missing
 * value with a default: false flags, an empty plug list, or an UNKNOWN status, format, type or
 * area.
 */
package app.meep.data.sourcesImpl.remote.models.plug

import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.domain.models.charger.ChargingPointService
import app.meep.domain.models.charger.Plug
import app.meep.domain.models.charger.Status

/**
 * Plugs from all stations and services are flattened into one list. For example, one station whose
 * services hold 2 plugs and null plugs, plus a station with null services, gives 2 plugs. forCars
 * needs the exact string CAR.
 */
fun NetworkPlugService.toChargingPointService(): ChargingPointService {
    return ChargingPointService(
        status = this.status.toStatus(),
        hasFastCharger = this.fastCharger ?: false,
        forCars = this.vehicleTypes?.contains("CAR") ?: false,
        plugs = this.stations?.map { station ->
             station.services?.map { service ->
                 service.plugs?.map { it.toPlug() } ?: emptyList()
            }?.flatten() ?: emptyList()
        }?.flatten() ?: emptyList(),
        // The first flag set wins: ptp, then user, then publicPlace
        area = when {
            this.ptp == true -> ChargingPointService.Area.PTP
            // For example, ptp false, user true and publicPlace true gives USER.
            this.user == true -> ChargingPointService.Area.USER
            this.publicPlace == true -> ChargingPointService.Area.PUBLIC
            else -> ChargingPointService.Area.UNKNOWN
        }
    )
}

private fun NetworkPlugService.NetworkStation.NetworkService.NetworkPlug.toPlug(): Plug {
    return Plug(
        name = this.name ?: "",
        powerKw =  this.power,
        format = this.plugFormat?.let {
            // valueOf needs the exact enum constant name, so an unmatched value is caught and
            // turned into null, which the elvis below maps to UNKNOWN just like a missing format.
            try {
                Plug.Format.valueOf(it)
            } catch (e: IllegalArgumentException){
                null
            }
        } ?: Plug.Format.UNKNOWN,
        type = this.plugType?.let {
            try {
                Plug.Type.valueOf(it)
            } catch (e: IllegalArgumentException){
                null
            }
        } ?: Plug.Type.UNKNOWN,
        status = this.status.toStatus(),
        price = this.price?.toFare()
    )
}

/**
 * Matching is case-sensitive: only AVAILABLE maps to available, UNKNOWN or null map to unknown,
 * and any other string such as CHARGING counts as UNAVAILABLE.
 */
private fun String?.toStatus(): Status {
    return when (this) {
        "AVAILABLE" -> Status.AVAILABLE
        "UNKNOWN",
        null -> Status.UNKNOWN
        else -> Status.UNAVAILABLE
    }
}
