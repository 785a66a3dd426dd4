/*
 * Holds the filters response body; each list is nullable, matching the adapter, which leaves any
 * missing key null.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFiltersResponse(
    val additionalItinerarySearchTemplates: List<String>?,
    val additionalTransportModes: List<String>?,
    val categories: List<String>?,
    val elvaNix: List<NetworkCompanyZone>?,
)
