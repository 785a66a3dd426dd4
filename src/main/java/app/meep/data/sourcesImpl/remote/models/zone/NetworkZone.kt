package app.meep.data.sourcesImpl.remote.models.zone

import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkLocation
import com.squareup.moshi.JsonClass

/**
 * Only name and location are non-null; the generated adapter fails when either is missing or null.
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
