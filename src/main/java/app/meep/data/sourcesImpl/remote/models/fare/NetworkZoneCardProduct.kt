/*
 * Holds one zone card product as read from JSON; only id is required, and every other field may be
 * absent or null.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The annotation lets Moshi find NetworkZoneCardProductJsonAdapter for this class by name.
 */
@JsonClass(generateAdapter = true)
data class NetworkZoneCardProduct(
    val id: String,
    val czid: String?,
    val name: String?,
    val finalPrice: NetworkFarePrice?,
    val zoneid: Int?,
    val quantity: Int?,
    val description: String?,
    val extraDescription: String?,
    val imageDetailUrl: String?,
    val imageExpiredUrl: String?,
    val imageUrl: String?,
    val productType: String?,
    val isWallet: Boolean?,
    val openPrice: Boolean?,
    val lastStock: Boolean?,
    val emissionStartDate: OffsetDateTime?,
)
