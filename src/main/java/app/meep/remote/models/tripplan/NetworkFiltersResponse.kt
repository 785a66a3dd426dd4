/*
 * Holds the filters payload as four nullable lists, so a key absent from the JSON stays null.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFiltersResponse(
    val additionalItinerarySearchTemplates: List<String>?,
    val additionalTransportModes: List<String>?,
    val categories: List<String>?,
    val elvaNix: List<NetworkCompanyZone>?
)
