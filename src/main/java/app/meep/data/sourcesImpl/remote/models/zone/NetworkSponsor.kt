/*
 * Holds a sponsor as read from the network, with every field nullable so any key may be absent.
 */
package app.meep.data.sourcesImpl.remote.models.zone

import app.meep.data.sourcesImpl.remote.models.companyzone.NetworkIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSponsor(
    val name: String?,
    val sponsorUrl: String?,
    val icons: List<NetworkIcon>?,
)
