/*
 * JSON model that pairs a name with a zone; both must be non-null strings.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTransportFilterCatWithZone(
    val name: String,
    val zone: String
)
