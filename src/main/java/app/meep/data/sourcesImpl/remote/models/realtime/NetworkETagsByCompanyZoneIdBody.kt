/*
 * JSON object pairing a company zone id with an eTag string, both required.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkETagsByCompanyZoneIdBody(
    val companyZoneId: String,
    val eTag: String
)
