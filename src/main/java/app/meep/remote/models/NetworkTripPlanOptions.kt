/*
 * Request body for a trip-plan search, read and written as JSON through the generated Moshi
 * adapter, where date, from and to are the only non-nullable fields.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkTripPlanOptions(
    val arriveBy: Boolean?,
    val date: OffsetDateTime,
    val from: NetworkPlace,
    val to: NetworkPlace,
    val transportModes: List<String>?,
    val returnTripDate: OffsetDateTime?,
    val companyZoneIds: List<String>?,
    val outwardJourneyPreReserveToken: String?,
    val passengers: Map<String, NetworkAdditionalProperty?>? = emptyMap(),
    val itinerarySearchTemplates: List<String>?,
)
