/*
 * Network model of a favourite place with nullable id, name and address, and required coordinates
 * and type.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJalveNia(
    val id: String?,
    val name: String?,
    val address: String?,
    val lat: Double,
    val lon: Double,
    val type: String,
)
