/*
 * Maps one reserve leg to the domain model, choosing its company zone first by the leg's own
 * companyZoneId and otherwise from the first company-zone leg reserve.
 */
package app.meep.remote.models.booking.reserve

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.ReserveLeg
import java.util.Date

/**
 * Maps a leg to the domain, looking up zones only in elvaNix. Missing place names become
 * empty strings, and missing dates become Date(0), the epoch.
 */
fun NetworkReserveLegWithElvaNix.toDomain(): ReserveLeg {
    // Null when no zone in elvaNix has the leg's companyZoneId, for example when the list is
    // empty.
    val reserveLegCompanyZone =
        elvaNix.find {
            it.id == this.networkReserveLeg.companyZoneId
        }

    // Only the first entry is mapped and later ones are ignored; a null or empty list gives null.
    val companyZoneLegReserve =
        this.networkReserveLeg.companyZoneLegReserves?.firstOrNull()?.toDomain(elvaNix)
    // If both lookups fail the ReserveLeg gets a null company zone; a missing token becomes an
    // empty qrCode.
    return ReserveLeg(
        reserveLegCompanyZone ?: companyZoneLegReserve?.companyZone,
        companyZoneLegReserve,
        this.networkReserveLeg.endDate ?: Date(0),
        this.networkReserveLeg.fareId,
        fromPlace = Place(
            this.networkReserveLeg.fromPlace ?: "",
            Coordinate(this.networkReserveLeg.fromPlaceLat, this.networkReserveLeg.fromPlaceLon),
        ),
        isFullyCancelled = this.networkReserveLeg.fullyCancelled,
        isFullyCreated = this.networkReserveLeg.fullyCreated,
        id = this.networkReserveLeg.id,
        startDate = this.networkReserveLeg.startDate ?: Date(0),
        toPlace = Place(
            this.networkReserveLeg.toPlace ?: "",
            Coordinate(this.networkReserveLeg.toPlaceLat, this.networkReserveLeg.toPlaceLon),
        ),
        qrCode = this.networkReserveLeg.token ?: "",
        transportMode = this.networkReserveLeg.transportMode
    )
}
