/*
 * One entry of a transaction history: its time, type, mode, route, description and valoration, all
 * optional except amountPrice, which must be present.
 */
package app.meep.remote.models.booking.transaction

import app.meep.remote.models.NetworkFarePrice
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkContent(
    val timeStamp: OffsetDateTime?,
    val transactionType: String?,
    val transportMode: String?,
    val routeName: String?,
    val amountPrice: NetworkFarePrice,
    val transactionDesc: String?,
    val isFPT: Boolean?,
    val valoration: NetworkJourneyValoration?,
)
