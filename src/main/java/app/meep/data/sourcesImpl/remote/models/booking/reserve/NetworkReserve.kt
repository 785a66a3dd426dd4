/*
 * Converts the reservation JSON model into the domain Reserve and into a list of purchased single
 * tickets. The main path is toReserveWithElvaNix. It keeps only the company zones this reserve
 * refers to and passes them to the leg and trip-plan mappers. It takes the fare from
 * mapFareWithBackendBug and ends with postProcessReserve, which rewrites the fare's additional
 * charges. toPurchasedSingleTickets works separately and reads only the first reserve leg.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanResult
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import geo.CoordinateUtils
import geo.MeepPolyUtil
import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.data.sourcesImpl.remote.models.tripplan.toTripPlanResult
import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.isFree
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import app.meep.domain.models.reserve.CompanyZoneReserveId
import app.meep.domain.models.reserve.ProductId
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.Reserve.State
import app.meep.domain.models.reserve.ReserveId
import app.meep.domain.models.reserve.ReserveToken
import tokens.TokenResolver

/**
 * Moshi's generated adapter throws when a non-null property such as token, date or zoneId is
 * missing or null in the JSON, so only the nullable fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class NetworkReserve(
    val cancelable: Boolean,
    val companyZoneIds: List<String>?,
    val confirmed: Boolean,
    val date: OffsetDateTime,
    val distance: Double?,
    val endDate: OffsetDateTime?,
    val expirationDate: OffsetDateTime?,
    val farePrice: NetworkFarePrice?,
    val fromPlace: String?,
    val fromPlaceLat: Double?,
    val fromPlaceLon: Double?,
    val fullyCancelled: Boolean?,
    val id: Long?,
    val isRound: Boolean?,
    val refundableLimitTime: OffsetDateTime?,
    val reserveLegs: List<NetworkReserveLeg>?,
    val startDate: OffsetDateTime?,
    val state: String?,
    val ticketRef: String?,
    val toPlace: String?,
    val toPlaceLat: Double?,
    val toPlaceLon: Double?,
    val token: String,
    val tripPlan: NetworkTripPlanResult?,
    val virtual: Boolean,
    val zoneId: Long,
    val zoneName: String?,
)

/**
 * Normally returns the reserve's own fare, or null when it has none. It switches to the itinerary
 * fare only when the reserve price counts as free, the itinerary fare exists and carries a
 * promotion type. Example: a free reserve fare plus a promoted itinerary fare gives the itinerary
 * fare, but without the promotion type it gives the free reserve fare.
 */
private fun NetworkReserve.mapFareWithBackendBug(): Fare? {
    val reserveFare: Fare? = farePrice?.toFare()
    /**
     * Only the first itinerary of the trip plan is consulted, and a missing trip plan, itinerary
     * list or itinerary fare all lead to null.
     */
    val reserveItineraryFarePrice = tripPlan?.itineraries?.let {
        it.firstOrNull()?.itineraryFare
    }?.farePrice
    val reserveItineraryFare = reserveItineraryFarePrice?.toFare()
    if (reserveFare != null && reserveItineraryFare != null && reserveFare.price.isFree()) {
        // Eg. promotion was applied, use itinerary fare with promotion amount instead.
        if (reserveItineraryFarePrice.promotion?.promotionType != null) {
            return reserveItineraryFare
        }
    }
    return reserveFare
}
/**
 * A free fare is returned unchanged. A null fare stays null because copy runs only through fare?.
 */
private fun Reserve.postProcessReserve(): Reserve {
    // A non-free fare takes its additional charges from the itinerary fare.
    if (fare?.isFree == true) {
        return this
    }

    // When the itinerary or its fare is missing, this is null and it overwrites any additional
    // charges the reserve fare already had.
    val availableAdditionalChargesAtReserveZoneEnd = itinerary?.fare?.additionalCharges
    return copy(
        fare = fare?.copy(
            additionalCharges = availableAdditionalChargesAtReserveZoneEnd
        )
    )
}

/**
 * One SingleTicket per company zone leg reserve of the first leg, all tagged with that leg's
 * transport mode. No legs or no leg reserves gives an empty list, and null ids or tokens stay null
 * instead of being wrapped.
 */
fun NetworkReserve.toPurchasedSingleTickets(): List<PurchasedProduct> {
    val purchasedSingleTickets = mutableListOf<PurchasedProduct>()
    val leg = reserveLegs?.firstOrNull()
    leg?.companyZoneLegReserves?.let { companyZoneLegReserves ->
        companyZoneLegReserves.forEach { cplr ->
            purchasedSingleTickets += PurchasedProduct.SingleTicket(
                id = cplr.id?.let { PurchasedProduct.SingleTicketId(it) },
                companyZoneId = cplr.companyZoneId?.let { CompanyZoneId(it) },
                createdDate = cplr.createdDate,
                expirationDate = cplr.expirationDate,
                token = cplr.token?.let { PurchasedProduct.SingleTicketToken(it) },
                transportMode = TransportMode.find(leg.transportMode),
                fare = cplr.farePrice.toFare(),
                productId = cplr.productId?.let { ProductId(it) },
                companyZoneReserveId = cplr.companyZoneReserveId?.let { CompanyZoneReserveId(it) },
                ticketNumber = cplr.ticketNumber,
            )
        }
    }

    return purchasedSingleTickets
}

/**
 * Builds the domain Reserve and applies nullable defaults. distance becomes 0.0, fullyCancelled
 * and isRound become false, and missing legs become an empty list.
 */
fun NetworkReserve.toReserveWithElvaNix(
    elvaNix: List<CompanyZone>,
    gamificationOptions: GamificationOptions,
    coordinateUtils: CoordinateUtils,
    meepPolyUtil: MeepPolyUtil,
    imageUrlBuilder: TokenResolver
): Reserve {

    // Keeps elvaNix order and drops zones not named in companyZoneIds. Example: ids a and c over
    // zones a, b, c leave a and c, and null ids leave none.
    val filteredElvaNix =
        elvaNix.filter { companyZone -> (companyZoneIds ?: emptyList()).contains(companyZone.id.value) }

    // from and to are built only when both latitude and longitude are present. A missing place
    // name then falls back to an empty address.
    return Reserve(
        id = id?.let { ReserveId(it) },
        cancelable = cancelable,
        elvaNix = filteredElvaNix,
        confirmed = confirmed,
        date = date,
        distance = distance ?: 0.0,
        endDate = endDate,
        expirationDate = expirationDate,
        fare = mapFareWithBackendBug(),
        from = if (fromPlaceLat != null && fromPlaceLon != null)
            Place(
                fullAddress = this.fromPlace ?: "",
                coordinate = Coordinate(lat = fromPlaceLat.toDouble(), lon = fromPlaceLon.toDouble())
            )
        else null,
        fullyCancelled = fullyCancelled ?: false,
        isRound = isRound ?: false,
        reserveLegs = reserveLegs?.map { reserveLeg ->
            reserveLeg.toReserveLeg(filteredElvaNix)
        }.orEmpty(),
        startDate = startDate,
        state = when (state) {
            "SCHEDULED" -> State.Scheduled
            "CANCELLED" -> State.Cancelled
            "IN_PROGRESS" -> State.InProgress
            "FINISH_REQUESTED" -> State.FinishRequested
            "FINISHED" -> State.Finished
            else -> {
                // Any unmatched value, including null or a different letter case, is logged and
                // mapped to State.Unknown instead of failing the whole mapping.
                AppLogger.info("Unknown Reserve state " + state)
                State.Unknown
            }
        },
        ticketRef = ticketRef,
        to = if (toPlaceLat != null && toPlaceLon != null)
            Place(
                fullAddress = this.toPlace ?: "",
                coordinate = Coordinate(lat = toPlaceLat.toDouble(), lon = toPlaceLon.toDouble())
            )
        else null,
        token = ReserveToken(token),
        tripPlanResult = tripPlan?.toTripPlanResult(
            elvaNix = filteredElvaNix,
            coordinateUtils = coordinateUtils,
            meepPolyUtil = meepPolyUtil,
            gamificationOptions = gamificationOptions,
            imageUrlBuilder = imageUrlBuilder
        ),
        virtual = virtual,
        zoneId = zoneId,
        zoneName = zoneName
    ).postProcessReserve()

}
