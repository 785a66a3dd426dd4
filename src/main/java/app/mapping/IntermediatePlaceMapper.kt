/*
 * Converts a stored intermediate place into the domain Place model.
 */
package app.mapping

import app.meep.data.sourcesImpl.local.serialization.models.IntermediatePlaceWithStorageDate
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate

fun IntermediatePlaceWithStorageDate.toPlace(): Place {
    // A missing coordinate becomes Coordinate.empty rather than null, while a null bus stop zone
    // id stays null; the address fields are copied as they are.
    return Place(
        id = PlaceId(id),
        fullAddress = address,
        primaryAddress = primaryAddress,
        secondaryAddress = secondaryAddress,
        coordinate = coordinate?.let { Coordinate(lat = it.latitude, lon = it.longitude) }
            ?: Coordinate.empty,
        busStopCompanyZoneId = busStopCompanyZoneId?.let { CompanyZoneId(it) },
    )
}
