/*
 * Builds a domain ReserveLeg from a NetworkReserveLeg, resolving its company zone and its nested
 * leg reserves against the zone list passed in. Any absent network field is given a fixed default
 * (empty text, 0, false, 0.0 coordinates or OffsetDateTime.MIN), so the result never holds null
 * for those fields. The state string is matched to a Reserve.State, and anything unmatched is
 * logged.
 */
package app.meep.remote.models.booking.reserve

import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveLeg
import app.meep.domain.models.reserve.ReserveLegId
import app.meep.domain.models.reserve.ReserveLegToken
import app.meep.remote.models.booking.transaction.toJourneyValoration
import app.meep.remote.models.toDomain

import logging.Log

import java.time.OffsetDateTime

fun NetworkReserveLeg.toDomain(elvaNix: List<CompanyZone>): ReserveLeg {
    // Zone lookup by id yields null when no zone in elvaNix matches, which triggers the
    // fallback below.
    val domainCompanyZone = elvaNix.firstOrNull { it.id == companyZoneId }
    // Each nested leg reserve is converted against the same zone list, and a null network list
    // stays null here so the emptyList default below can apply.
    val domaincompanyZoneLegReserves = companyZoneLegReserves?.map { it.toDomain(elvaNix) }
    // The first nested reserve counts as the main one. It also provides the fallback zone when the
    // direct lookup misses, so with no match and no nested reserves, companyZone is null.
    val mainDomainCompanyZoneLegReserve = domaincompanyZoneLegReserves?.firstOrNull()
    return ReserveLeg(
        companyZone = domainCompanyZone ?: mainDomainCompanyZoneLegReserve?.companyZone,
        mainCompanyZoneLegReserve = mainDomainCompanyZoneLegReserve,
        companyZoneLegReserves = domaincompanyZoneLegReserves ?: emptyList(),
        token = ReserveLegToken(token.orEmpty()),
        id = ReserveLegId(id ?: 0),
        isOutward = isOutward ?: false,
        endDate = endDate ?: OffsetDateTime.MIN,
        farePrice = farePrice?.toDomain(),
        companyZoneStartLocation = Place(
            locationName = fromPlace.orEmpty(),
            coordinate = Coordinate(lat = fromPlaceLat ?: 0.0, lng = fromPlaceLon ?: 0.0),
        ),
        companyZoneEndLocation = Place(
            locationName = toPlace.orEmpty(),
            coordinate = Coordinate(lat = toPlaceLat ?: 0.0, lng = toPlaceLon ?: 0.0),
        ),
        isFullyCanceled = fullyCancelled ?: false,
        startDate = startDate ?: OffsetDateTime.MIN,
        state = when (state) {
            "SCHEDULED" -> Reserve.State.Scheduled
            "CANCELLED" -> Reserve.State.Cancelled
            "IN_PROGRESS" -> Reserve.State.InProgress
            "FINISHED" -> Reserve.State.Finished
            else -> {
                // Any other value, including null, is logged and mapped to Unknown, so a state
                // such as "PENDING" yields Reserve.State.Unknown.
                Log.write("Unknown Reserve state $state")
                Reserve.State.Unknown
            }
        },
        journeyValoration = valoration?.toJourneyValoration(),
        transportMode = TransportMode.find(transportMode),
    )
}
