package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanResult
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Moshi's generated adapter throws if any non-null property (cancelable, confirmed, date, token,
 * virtual, zoneId) is absent or JSON null. Every nullable field may be missing. Moshi has no
 * built-in OffsetDateTime support, so parsing the date fields depends on an adapter registered
 * with the Moshi instance.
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
