/*
 * Holds one zone card product as read from JSON. Only id is non-null, and every other field may be
 * absent or null. Moshi reads and writes it through NetworkZoneCardProductJsonAdapter.
 */
package app.meep.remote.models.fare

import com.squareup.moshi.JsonClass
import app.meep.remote.models.NetworkFarePrice
import java.time.OffsetDateTime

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
    val emissionStartDate: OffsetDateTime?
)
