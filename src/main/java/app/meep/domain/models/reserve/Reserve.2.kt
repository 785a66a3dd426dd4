package app.meep.domain.models.reserve

import app.meep.domain.models.FerryTicket
import app.meep.domain.models.Passenger
import app.meep.domain.models.Place
import app.meep.domain.models.airport.FlightBasicInfo
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.fakeFare
import app.meep.domain.models.tripplan.fakeTripPlanResult
import java.time.OffsetDateTime

/**
 * Returns null when no leg holds a reserve with this token, so null means "leg not found" and
 * differs from false.
 */
fun Reserve.isLegCancelledByOperator(companyZoneLegReserveToken: CompanyZoneLegReserveToken): Boolean? =
    reserveLegs.find {
        it.companyZoneLegReserve?.token == companyZoneLegReserveToken
    }?.companyZoneLegReserve?.cancelledOperator

/**
 * True as soon as any leg is flagged; a leg without a company zone leg reserve counts as not
 * cancelled.
 */
val Reserve.isCancelledByOperator: Boolean
    get() = reserveLegs.any { it.companyZoneLegReserve?.cancelledOperator == true }

/**
 * Skips leading legs whose company zone leg reserve is null, unlike companyZoneLegReserve below,
 * which reads only the first leg.
 */
val Reserve.companyZoneLegReserveNotNull
    get() = reserveLegs.find { it.companyZoneLegReserve != null }?.companyZoneLegReserve

/**
 * Null both for an empty leg list and when the first leg has no company zone leg reserve.
 */
val Reserve.companyZoneLegReserve
    get() = reserveLegs.firstOrNull()?.companyZoneLegReserve

val Reserve.flightBasicInfo: FlightBasicInfo?
    get() = itinerary?.flightBasicInfo

/**
 * Dates are taken from the clock when this is first read; expirationDate is 3721 seconds later, 1
 * h 2 min 1 s.
 */
val fakeReserve = Reserve(
    id = ReserveId(123456),
    withSmartSim = false,
    elvaNix = listOf(fakeBusCompanyZone),
    canceled = false,
    searchedStartTime = OffsetDateTime.now(),
    totalCost = 10.0,
    expirationDate = OffsetDateTime.now().plusSeconds(3721),
    startDate = OffsetDateTime.now(),
    fare = fakeFare,
    from = Place(
        name = "Nuevos Ministerios",
        coordinate = Coordinate(1.0, 2.0)
    ),
    allowFerryTicket = false,
    canceledWithFreeReserve = false,
    reserveLegs = listOf(fakeReserveLeg, fakeReserveLeg),
    updatedDate = OffsetDateTime.now(),
    state = Reserve.State.Finished,
    reservationToken = "anew4532",
    to = Place(
        name = "Avenida de la Institución Libre de Enseñanza",
        coordinate = Coordinate(2.0, 3.0)
    ),
    reserveToken = ReserveToken("reserveToken"),
    tripPlan = fakeTripPlanResult,
    autoconfirmCompanyZone = false,
    externalId = 123456,
    externalCompany = "malta",
    itinerary = null
)

/**
 *  Builds one ferry ticket per company zone leg reserve whose company zone is in [companyZoneIds].
 */
fun List<Reserve>.toFerryTickets(
    companyZoneIds: List<CompanyZoneId>,
    passengerTypes: List<Passenger>
): List<FerryTicket> =
    flatMap { reserve ->
        reserve.reserveLegs.flatMap { reserveLeg ->
            reserveLeg.companyZoneLegReserves.filter { reserve ->
                reserve.companyZone?.id in companyZoneIds
            }.map { reserveLegTicket ->
                val passenger =
                    passengerTypes.find { it.passengerType == reserveLegTicket.passengerId }
                // The passenger description is null when no passenger type matches the ticket's
                // passengerId.
                FerryTicket(
                    reserveLegTicket.token,
                    reserveLeg.from,
                    reserveLeg.startDate,
                    passenger?.description,
                    null
                )
            }
        }
    }
