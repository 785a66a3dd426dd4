/*
 * Models a booked trip: its dates, fare, places, state and a list of reserve legs, each of which
 * may carry company zone leg reserves. Most derived values scan reserveLegs, either for the first
 * leg reserve matching a token or for any leg with a flag set. itinerary, hasPromotionDiscount and
 * hasAppliedPromotion are computed once at construction, while getters such as active and
 * transportModes recompute on each read. Extensions add operator-cancellation checks, leg reserve
 * lookups and flight info, and a list extension turns reserves into ferry tickets filtered by
 * company zone.
 */
package app.meep.domain.models.reserve

import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.companyZone.mostRelevant
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.tripplan.TripPlanResult
import java.io.Serializable
import java.time.OffsetDateTime
import app.meep.domain.models.FerryTicket
import app.meep.domain.models.Passenger
import app.meep.domain.models.airport.FlightBasicInfo
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.fakeFare
import app.meep.domain.models.tripplan.fakeTripPlanResult

/**
 * Implements java.io.Serializable, so Java serialization of an instance succeeds only if every
 * held value is serializable as well; the nested State enum also implements it.
 */
data class Reserve(
    val id: ReserveId?,
    val cancelable: Boolean,
    val elvaNix: List<CompanyZone>,
    val confirmed: Boolean,
    val date: OffsetDateTime,
    val distance: Double,
    val endDate: OffsetDateTime?,
    val expirationDate: OffsetDateTime?,
    val fare: Fare?,
    val from: Place?,
    val fullyCancelled: Boolean,
    val isRound: Boolean,
    val reserveLegs: List<ReserveLeg>,
    val startDate: OffsetDateTime?,
    val state: State,
    val ticketRef: String?,
    val to: Place?,
    val token: ReserveToken,
    val tripPlanResult: TripPlanResult?,
    val virtual: Boolean,
    val zoneId: Long,
    val zoneName: String?
) : Serializable {

    /**
     * Computed once at construction. Null when there is no trip plan, no itinerary list, or an
     * empty itinerary list.
     */
    val itinerary: Itinerary? = tripPlanResult?.itineraries?.firstOrNull()
        /**
         * Reads each leg's single companyZoneLegReserve, and a null fare at either level counts as
         * no discount.
         */
        val hasPromotionDiscount: Boolean =
        fare?.hasPromotionDiscount == true || reserveLegs.any { it.companyZoneLegReserve?.fare?.hasPromotionDiscount == true }

    /**
     * Reads the plural companyZoneLegReserves of every leg; it is true only when the top-level
     * fare carries no promotionDiscount (a null fare also qualifies) and at least one leg reserve
     * reports an applied promotion.
     */
    val hasAppliedPromotion: Boolean = fare?.promotionDiscount == null && reserveLegs.any { reserveLeg ->
        reserveLeg.companyZoneLegReserves.any { it.hasAppliedPromotion }
    }

    /**
     * For example, with expirationDate 10:00 and date 10:05, the reserve is expired and so
     * inactive, even when it is not fully cancelled.
     */
    fun isActive(date: OffsetDateTime): Boolean = !fullyCancelled && !isExpired(date)

    /**
     * Unlike isActive, this ignores expiry and depends only on fullyCancelled.
     */
    val active: Boolean
        get() = !fullyCancelled

    val mostRelevantCompanyZone: CompanyZone?
        get() = elvaNix.mostRelevant()

    /**
     * Skips legs without a leg reserve and takes the first one whose token matches, returning null
     * when none matches.
     */
    fun activationActionLimitDate(companyZoneLegReserveToken: CompanyZoneLegReserveToken): OffsetDateTime? {
        val reserve = reserveLegs.mapNotNull { it.companyZoneLegReserve }.firstOrNull { it.token == companyZoneLegReserveToken }
        return reserve?.activationActionLimitDate
    }

    fun getNoRefundCancellationLimitDate(companyZoneLegReserveToken: CompanyZoneLegReserveToken): OffsetDateTime? {
        val reserve = reserveLegs.mapNotNull { it.companyZoneLegReserve }.firstOrNull { it.token == companyZoneLegReserveToken }
        return reserve?.noRefundCancellationLimitDate
    }

    val transportModes: List<TransportMode>
        get() = reserveLegs.map { it.transportMode }

    /**
     * Legs without a company zone are dropped, so this list can be shorter than transportModes and
     * its positions need not line up with the legs.
     */
    val transportTypes: List<TransportType>
        get() = reserveLegs.mapNotNull { it.companyZone?.transportType }

    /**
     * The comparison is strict, so an expirationDate equal to date is not yet expired, and a null
     * expirationDate never expires.
     */
    fun isExpired(date: OffsetDateTime): Boolean = expirationDate?.isBefore(date) ?: false

    /**
     * Returns false when elvaNix is empty.
     */
    fun needsMaskInVtc(): Boolean = elvaNix.any { it.hasFeature(CzFeature.MASK) }

    enum class State : Serializable {
        Cancelled,
        Scheduled,
        InProgress,
        FinishRequested,
        Finished,
        Unknown
    }
}

/**
 * Returns null when no leg reserve has the token; otherwise it returns that leg reserve's
 * cancelledOperator value.
 */
fun Reserve.isLegCancelledByOperator(companyZoneLegReserveToken: CompanyZoneLegReserveToken): Boolean? =
    reserveLegs.find {
        it.companyZoneLegReserve?.token == companyZoneLegReserveToken
    }?.companyZoneLegReserve?.cancelledOperator

/**
 * A null cancelledOperator counts as not cancelled.
 */
val Reserve.isCancelledByOperator: Boolean
    get() = reserveLegs.any { it.companyZoneLegReserve?.cancelledOperator == true }

/**
 * Returns the first non-null leg reserve in any leg, whereas companyZoneLegReserve below looks
 * only at the first leg and is null when that leg has none or the list is empty.
 */
val Reserve.companyZoneLegReserveNotNull
    get() = reserveLegs.find { it.companyZoneLegReserve != null }?.companyZoneLegReserve

val Reserve.companyZoneLegReserve
    get() = reserveLegs.firstOrNull()?.companyZoneLegReserve

val Reserve.flightBasicInfo: FlightBasicInfo?
    get() = itinerary?.flightBasicInfo

val fakeReserve = Reserve(
    id = ReserveId(123456),
    cancelable = false,
    elvaNix = listOf(fakeBusCompanyZone),
    confirmed = true,
    date = OffsetDateTime.now(),
    distance = 10.0,
    endDate = OffsetDateTime.now(),
    expirationDate = OffsetDateTime.now().plusSeconds(3721),
    fare = fakeFare,
    from = Place(
        primaryAddress = "Nuevos Ministerios",
        coordinate = Coordinate(1.0, 2.0)
    ),
    fullyCancelled = false,
    isRound = false,
    reserveLegs = listOf(fakeReserveLeg, fakeReserveLeg),
    startDate = OffsetDateTime.now(),
    state = Reserve.State.Finished,
    ticketRef = "anew4532",
    to = Place(
        primaryAddress = "Avenida de la Institución Libre de Enseñanza",
        coordinate = Coordinate(2.0, 3.0)
    ),
    token = ReserveToken("reserveToken"),
    tripPlanResult = fakeTripPlanResult,
    virtual = false,
    zoneId = 123456,
    zoneName = "malta"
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
                // The passenger is null when no entry's passengerType equals the ticket's
                // passengerId, which leaves the description null; the origin and start date come
                // from the leg, not from the leg reserve.
                FerryTicket(
                    reserveLegTicket.token,
                    reserveLeg.from,
                    reserveLeg.startDate,
                    passenger?.description
                )
            }
        }
    }
