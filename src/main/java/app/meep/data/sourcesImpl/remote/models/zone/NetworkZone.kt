/*
 * Describes a zone as read from the network and maps it, or a list of them, to domain Zone values.
 * toZone fills in defaults for absent data: flags become false, and a bounds box is built only
 * when both of its corners are present. The nested sponsor, coordinates and location go through
 * their own mapping functions.
 */
package app.meep.data.sourcesImpl.remote.models.zone

import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkLocation
import com.squareup.moshi.JsonClass
import app.meep.data.sourcesImpl.remote.models.coordinate.toCoordinate
import app.meep.data.sourcesImpl.remote.models.tripplan.toLocation
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.zone.LegalTerms
import app.meep.domain.models.zone.Zone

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

typealias NetworkZones = List<NetworkZone>

/**
 * The zone's name doubles as its id, and legalTerms and legalTermsUrl are folded into one
 * LegalTerms value.
 */
fun NetworkZone.toZone() = Zone(
    id = name,
    location = location.toLocation(),
    bounds = mapBounds(lowerLeft?.toCoordinate(), upperRight?.toCoordinate()),
    placesBounds = mapBounds(placesLowerLeft?.toCoordinate(), placesUpperRight?.toCoordinate()),
    mapCenter = mapCenter?.toCoordinate(),
    sponsor = sponsor?.toSponsor(),
    isDefault = isDefault ?: false,
    legalTerms = LegalTerms(
        enabled = legalTerms ?: false,
        url = legalTermsUrl
    )
)

/**
 * Example: lowerLeft present but upperRight null gives null bounds rather than a half-filled box.
 */
private fun mapBounds(lowerLeft: Coordinate?, upperRight: Coordinate?) =
    if (lowerLeft == null || upperRight == null) {
        null
    } else {
        CoordinateBounds(upperRight = upperRight, lowerLeft = lowerLeft)
    }

fun NetworkZones.toZones() = this.map { it.toZone() }
