package app.meep.remote.models.zone

import app.meep.remote.models.NetworkCoordinate
import app.meep.remote.models.tripplan.NetworkLocation
import com.squareup.moshi.JsonClass

/**
 * Only name and location are required; the adapter rejects JSON that lacks them or gives them as
 * null.
 */
@JsonClass(generateAdapter = true)
data class NetworkZone(
	val name: String,
	val location: NetworkLocation,
	val lowerLeft: NetworkCoordinate?,
	val upperRight: NetworkCoordinate?,
	val placesLowerLeft: NetworkCoordinate?,
	val placesUpperRight: NetworkCoordinate?,
	val mapCenter: NetworkCoordinate?,
	val sponsor: NetworkSponsor?,
	val isDefault: Boolean?,
	val legalTerms: Boolean?,
	val legalTermsUrl: String?,
)
