/*
 * Describes one leg of a booking reservation as it is read from and written to JSON. The
 * annotation below tells Moshi to use a dedicated adapter class for it.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.data.sourcesImpl.remote.models.booking.transaction.NetworkJourneyValoration
import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Every property is nullable except transportMode. A payload must therefore carry transportMode
 * with a non-null value to become an instance.
 */
@JsonClass(generateAdapter = true)
data class NetworkReserveLeg(
    val companyZoneId: String?,
    val companyZoneLegReserves: List<NetworkCompanyZoneLegReserve>?,
    val endDate: OffsetDateTime?,
    val farePrice: NetworkFarePrice?,
    val fromPlace: String?,
    val fromPlaceLat: Double?,
    val fromPlaceLon: Double?,
    val fullyCancelled: Boolean?,
    val id: Long?,
    val isOutward: Boolean?,
    val startDate: OffsetDateTime?,
    val state: String?,
    val toPlace: String?,
    val toPlaceLat: Double?,
    val toPlaceLon: Double?,
    val token: String?,
    val transportMode: String,
    val valoration: NetworkJourneyValoration?
)
