/*
 * Pairs a name with a zone; the JSON must supply both as strings.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTransportFilterCatWithZone(
    val name: String,
    val zone: String,
)
