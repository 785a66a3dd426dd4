/*
 * Derives a leg's duration and defines two sample legs: a bus leg lasting about an hour and a
 * motorcycle-sharing copy of it. The duration subtracts epoch seconds, so different offsets on the
 * two dates do not skew it, and it turns negative if the end comes before the start.
 */
package app.meep.domain.models.reserve

import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.fakeFare
import java.time.OffsetDateTime

// Duration of the leg in seconds
val ReserveLeg.duration: Long
    get() = endDate.toEpochSecond() - startDate.toEpochSecond()

/**
 * As a top-level val, this leg is built once, on first access, so its dates stay fixed after that.
 * endDate is read before startDate, so its duration is 3600, or 3599 if a second boundary passes
 * between the two now() calls.
 */
val fakeReserveLeg: ReserveLeg = run {
    ReserveLeg(
        companyZone = fakeBusCompanyZone,
        companyZoneLegReserve = null,
        companyZoneLegReserves = emptyList(),
        endDate = OffsetDateTime.now().plusSeconds(60 * 60),
        fare = fakeFare,
        from = Place(
            coordinate = Coordinate(
                lat = 1.0,
                lon = 2.0,
            ),
            primaryAddress = "Nuevos Ministerios",
        ),
        fullyCancelled = false,
        id = ReserveLegId(12L),
        isOutward = true,
        startDate = OffsetDateTime.now(),
        state = Reserve.State.Finished,
        to = Place(
            coordinate = Coordinate(
                lat = 3.0,
                lon = 4.0,
            ),
            primaryAddress = "Avenida de la Institución Libre de Enseñanza",
        ),
        token = ReserveLegToken("1212"),
        transportMode = fakeBusCompanyZone.transportMode,
        valoration = null,
    )
}

/**
 * Keeps every other field of fakeReserveLeg, including its id, dates and bus companyZone, and
 * changes only the mode, the leg token and the company-zone leg reserve token.
 */
val fakeMotorcycleSharingReserveLeg: ReserveLeg = fakeReserveLeg.copy(
    transportMode = TransportMode.MotorcycleSharing,
    token = ReserveLegToken("reserve-leg-token"),
    companyZoneLegReserve = fakeCompanyZoneLegReserve.copy(
        token = CompanyZoneLegReserveToken("companyzone-leg-reserve-token")
    )
)
