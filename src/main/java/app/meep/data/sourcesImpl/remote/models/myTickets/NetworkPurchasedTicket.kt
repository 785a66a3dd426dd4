/*
 * Holds one purchased ticket as read from a remote JSON response; only the cancellation date may
 * be null.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkPurchasedTicket(
    val id: String,
    val internalProductId: String,
    val name: String,
    val purchaseCode: String,
    val imageId: String,
    val cancelationDate: OffsetDateTime?,
)
