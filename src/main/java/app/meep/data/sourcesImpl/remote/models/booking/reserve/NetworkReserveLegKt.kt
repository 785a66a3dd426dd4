/*
 * Converts a network reserve leg into the domain ReserveLeg, replacing absent strings, ids, flags,
 * dates and coordinates with fixed defaults while fare and valoration stay null when missing. Leg
 * reserves are mapped once against the supplied elvaNix zone list. The first of them becomes
 * companyZoneLegReserve and also supplies the leg's companyZone whenever companyZoneId matches no
 * entry in elvaNix. The state string is matched against five known values, and anything else is
 * logged and mapped to Unknown.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.data.sourcesImpl.remote.models.booking.transaction.toJourneyValoration
import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveLeg
import app.meep.domain.models.reserve.ReserveLegId
import app.meep.domain.models.reserve.ReserveLegToken
import java.time.OffsetDateTime
import app.logging.AppLogger

fun NetworkReserveLeg.toReserveLeg(
    elvaNix: List<CompanyZone>
): ReserveLeg {
    // Kept nullable so that one mapping pass feeds both the first-element lookup below and the
    // final list, which becomes empty when absent.
    val companyZoneLegReserves = companyZoneLegReserves?.map { it.toCompanyZoneLegReserve(elvaNix) }

    val companyZoneLegReserve = companyZoneLegReserves?.firstOrNull()

    // Fall back to the zone of the first leg reserve when the id is not among the known zones
    val companyZone = elvaNix.firstOrNull {
        it.id.value == companyZoneId
    } ?: companyZoneLegReserve?.companyZone

    // Because defaults such as id 0L, OffsetDateTime.MIN dates and 0.0/0.0 coordinates are real
    // values, callers cannot tell an absent field from one that literally carried that value.
    return ReserveLeg(
        companyZone = companyZone,
        companyZoneLegReserve = companyZoneLegReserve,
        token = ReserveLegToken(token ?: ""),
        id = ReserveLegId(id ?: 0L),
        isOutward = isOutward ?: false,
        endDate = endDate ?: OffsetDateTime.MIN,
        fare = farePrice?.toFare(),
        from = Place(
            fullAddress = fromPlace ?: "",
            coordinate = Coordinate(
                lat = fromPlaceLat ?: 0.0,
                lon = fromPlaceLon ?: 0.0
            )
        ),
        to = Place(
            fullAddress = toPlace ?: "",
            coordinate = Coordinate(
                lat = toPlaceLat ?: 0.0,
                lon = toPlaceLon ?: 0.0
            )
        ),
        state = when (state) {
            "SCHEDULED" -> Reserve.State.Scheduled
            "CANCELLED" -> Reserve.State.Cancelled
            "IN_PROGRESS" -> Reserve.State.InProgress
            "FINISH_REQUESTED" -> Reserve.State.FinishRequested
            "FINISHED" -> Reserve.State.Finished
            else -> {
                // A null state also lands here, so the log then reads "Unknown Reserve state
                // null".
                AppLogger.instance.info("Unknown Reserve state $state")
                Reserve.State.Unknown
            }
        },
        fullyCancelled = fullyCancelled ?: false,
        transportMode = TransportMode.find(transportMode),
        companyZoneLegReserves = companyZoneLegReserves ?: emptyList(),
        valoration = valoration?.toJourneyValoration(),
        startDate = startDate ?: OffsetDateTime.MIN,
    )
}
