/*
 * Holds one pack entry as sent by the network; only id, expirationDate and quantity can never be
 * null.
 */
package app.meep.remote.models.packs

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
internal data class NetworkPacksInfo(
    val id: String,
    val internalProductId: String?,
    val name: String?,
    val description: String?,
    val extraDescription: String?,
    val lastStock: Boolean?,
    val amount: Int?,
    val expirationDate: OffsetDateTime,
    val quantity: Int,
)
