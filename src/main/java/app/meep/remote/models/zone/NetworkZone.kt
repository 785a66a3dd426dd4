/*
 * Holds one zone as parsed from JSON and maps it to the domain Zone. Missing bounds corners, flags
 * and sponsor are tolerated. A bounds box needs both of its corners or becomes null, and absent
 * booleans default to false. A list of zones is mapped element by element.
 */
package app.meep.remote.models.zone

import app.meep.remote.models.NetworkCoordinate
import app.meep.remote.models.tripplan.NetworkLocation
import com.squareup.moshi.JsonClass
import app.meep.domain.models.Location
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.zone.LegalTerms
import app.meep.domain.models.zone.Sponsor
import app.meep.domain.models.zone.Zone
import app.meep.remote.models.toDomain
import app.meep.remote.models.tripplan.toLocation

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

/**
 * Returns null unless both corners exist. CoordinateBounds receives the upper-right corner first,
 * then the lower-left.
 */
private fun mapBounds(lowerLeft: Coordinate?, upperRight: Coordinate?): CoordinateBounds? {
    val ll = lowerLeft ?: return null
    val ur = upperRight ?: return null

    return CoordinateBounds(ur, ll)
}

fun NetworkZone.toZone(): Zone {
    val upperRightCoordinate = upperRight?.toDomain()
    return Zone(
        name = name,
        location = location.toLocation(),
        bounds = mapBounds(lowerLeft?.toDomain(), upperRightCoordinate),
        placesBounds = mapBounds(upperRight = placesUpperRight?.toDomain(), lowerLeft = (placesLowerLeft)?.toDomain()),
        mapCenter = mapCenter?.toDomain(),
        sponsor = sponsor?.toSponsor(),
        isActive = isDefault ?: false,
        legalTerms = LegalTerms(
            legalTerms ?: false,
            legalTermsUrl
        )
    )
}

fun List<NetworkZone>.toZones(): List<Zone> {
    return map(NetworkZone::toZone)
}
