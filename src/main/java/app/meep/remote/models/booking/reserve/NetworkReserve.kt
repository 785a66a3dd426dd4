/*
 * Holds one reservation as read from JSON, with Moshi generating its adapter at build time. The
 * generated adapter throws when a non-null field such as date, confirmed, token, zoneId, virtual
 * or cancelable is missing or null, while every other field may be absent.
 */
package app.meep.remote.models.booking.reserve

import app.meep.remote.models.NetworkFarePrice
import app.meep.remote.models.tripplan.NetworkTripPlanResult
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The generated adapter only works if the Moshi instance has an OffsetDateTime adapter registered,
 * since Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class NetworkReserve(
    val id: Long?,
    val date: OffsetDateTime,
    val fromPlace: String?,
    val fromPlaceLat: Double?,
    val fromPlaceLon: Double?,
    val toPlace: String?,
    val toPlaceLat: Double?,
    val toPlaceLon: Double?,
    val reserveLegs: List<NetworkReserveLeg>?,
    val confirmed: Boolean,
    val fullyCancelled: Boolean?,
    val token: String,
    val tripPlan: NetworkTripPlanResult?,
    val zoneId: Long,
    val zoneName: String?,
    val state: String?,
    val distance: Double?,
    val farePrice: NetworkFarePrice?,
    val ticketRef: String?,
    val startDate: OffsetDateTime?,
    val endDate: OffsetDateTime?,
    val expirationDate: OffsetDateTime?,
    val companyZoneIds: List<String>?,
    val virtual: Boolean,
    val refundableLimitTime: OffsetDateTime?,
    val cancelable: Boolean,
    val isRound: Boolean?,
)
