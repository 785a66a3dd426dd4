/*
 * Holds the optional url of a company zone reservation data map.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCompanyZoneReserveDataMap(
    val url: String?,
)
