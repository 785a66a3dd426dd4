/*
 * Holds one transaction history entry as read from JSON: amountPrice must be present and non-null,
 * while every other property may be null or absent.
 */
package app.meep.data.sourcesImpl.remote.models.booking.transaction

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkContent(
    val timeStamp: OffsetDateTime?,
    val transportMode: String?,
    val routeName: String?,
    val amountPrice: NetworkFarePrice,
    val transactionDesc: String?,
    val isFPT: Boolean?,
    val valoration: NetworkJourneyValoration?,
)
