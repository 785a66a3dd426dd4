/*
 * Moshi-readable shape of a zone sponsor, with every field optional when parsed.
 */
package app.meep.remote.models.zone

import app.meep.remote.models.NetworkIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSponsor(
	val name: String?,
	val sponsorUrl: String?,
	val icons: List<NetworkIcon>?,
)
