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
     * Computed once at construction. Null when there is no trip plan or no itinerary list, but an
     * empty itinerary list throws NoSuchElementException.
     */
    val itinerary: Itinerary? = tripPlanResult?.itineraries?.first()
        val hasPromotionDiscount: Boolean =
        fare?.hasPromotionDiscount == true || reserveLegs.any { it.companyZoneLegReserve?.fare?.hasPromotionDiscount == true }

    /**
     * True only when the top-level fare has no promotion discount (or there is no fare) and some
     * leg's company zone reserve has an applied promotion.
     */
    val hasAppliedPromotion: Boolean = fare?.promotionDiscount == null && reserveLegs.any { reserveLeg ->
        reserveLeg.companyZoneLegReserves.any { it.hasAppliedPromotion }
    }

    fun isActive(date: OffsetDateTime): Boolean = !fullyCancelled && !isExpired(date)

    /**
     * Ignores expiration, unlike isActive(date).
     */
    val active: Boolean
        get() = !fullyCancelled

    val mostRelevantCompanyZone: CompanyZone
        get() = elvaNix.mostRelevant()

    fun activationActionLimitDate(companyZoneLegReserveToken: CompanyZoneLegReserveToken): OffsetDateTime? {
        // Legs without a company zone reserve are skipped. The first token match wins, and null is
        // returned if none matches.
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
     * not index-aligned.
     */
    val transportTypes: List<TransportType>
        get() = reserveLegs.mapNotNull { it.companyZone?.transportType }

    /**
     * The comparison is strict, so a reserve whose expiration equals the given date is not yet
     * expired. A null expiration never expires.
     */
    fun isExpired(date: OffsetDateTime): Boolean = expirationDate?.isBefore(date) ?: false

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
