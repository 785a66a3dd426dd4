/*
 * Holds one purchased ticket as it comes from the network; cancelationDate is the only field that
 * may be null.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
internal data class NetworkPurchasedTicket(
    val id: String,
    val internalProductId: String,
    val name: String,
    val purchaseCode: String,
    val imageId: String,
    val cancelationDate: OffsetDateTime?
)
