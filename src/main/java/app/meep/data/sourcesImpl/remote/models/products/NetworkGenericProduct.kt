/*
 * Holds a product as received in JSON; id, name and description are required, while the image list
 * and base price are optional.
 */
package app.meep.data.sourcesImpl.remote.models.products

import app.meep.data.sourcesImpl.remote.models.fare.NetworkPrice
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGenericProduct(
    val id: String,
    val name: String,
    val description: String,
    val externalImagesUrls: List<String>?,
    val basePrice: NetworkPrice?
)
