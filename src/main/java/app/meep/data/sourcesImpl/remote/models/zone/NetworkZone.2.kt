package app.meep.data.sourcesImpl.remote.models.zone

import app.meep.data.sourcesImpl.remote.models.coordinate.toCoordinate
import app.meep.data.sourcesImpl.remote.models.tripplan.toLocation
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.zone.LegalTerms
import app.meep.domain.models.zone.Zone

typealias NetworkZones = List<NetworkZone>

/**
 * Missing isDefault or legalTerms flags become false, and each bounds pair becomes null unless
 * both of its corners are present.
 */
fun NetworkZone.toZone() = Zone(
    name = name,
    location = location.toLocation(),
    boundaries = mapBounds(lowerLeft?.toCoordinate(), upperRight?.toCoordinate()),
    placesBoundaries = mapBounds(placesLowerLeft?.toCoordinate(), placesUpperRight?.toCoordinate()),
    mapCenter = mapCenter?.toCoordinate(),
    sponsor = sponsor?.toSponsor(),
    isDefault = isDefault ?: false,
    legalTerms = LegalTerms(
        hasTerms = legalTerms ?: false,
        legalTermsUrl = legalTermsUrl
    )
)

/**
 * Both corners are required, so a single corner gives no bounds at all. Lower-left becomes
 * south-west and upper-right becomes north-east.
 */
private fun mapBounds(lowerLeft: Coordinate?, upperRight: Coordinate?) =
    if (lowerLeft == null || upperRight == null) {
        null
    } else {
        CoordinateBounds(northEast = upperRight, southWest = lowerLeft)
    }

/**
 * Keeps the order and size of the input, and an empty list stays empty.
 */
fun NetworkZones.toZones() = this.map { it.toZone() }
