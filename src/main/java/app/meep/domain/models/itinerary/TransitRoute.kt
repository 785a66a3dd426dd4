/*
 * Describes a transit route by its names, colour, headsign, service type and transport mode. From
 * the mode and service type it derives both a display name and a transport type.
 */
package app.meep.domain.models.itinerary

import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.image.HexColor
import java.io.Serializable

data class TransitRoute(
    val alternateName: String?,
    val shortName: String,
    val longName: String,
    val companyZoneName: String,
    val color: HexColor,
    val headsign: String,
    val type: ServiceType,
    val transportMode: TransportMode
) : Serializable {

    /**
     * For buses, alternateName wins whenever it is non-null. Otherwise, and for every other mode,
     * Intercity services show longName and all others shortName; for example, an Intercity train
     * shows longName.
     */
    val name: String
        get() = when (transportMode) {
            TransportMode.Bus -> alternateName ?: (if (type == ServiceType.Intercity) longName else shortName)
            else -> if (type == ServiceType.Intercity) longName else shortName
        }

    /**
     * Computed once at construction, whereas name is worked out again on every access.
     */
    val transportType: TransportType = TransportType.findType(transportMode, type)
}
