/*
 * Holds one reserved trip leg as exchanged in JSON; every property may be null except
 * transportMode, which the adapter requires to be present and non-null.
 */
package app.meep.remote.models.booking.reserve

import com.squareup.moshi.JsonClass
import app.meep.remote.models.NetworkFarePrice
import app.meep.remote.models.booking.transaction.NetworkJourneyValoration
import java.time.OffsetDateTime

/**
 * With generateAdapter set, Moshi looks up NetworkReserveLegJsonAdapter for this type instead of
 * reflecting over its fields.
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
    val valoration: NetworkJourneyValoration?,
)
