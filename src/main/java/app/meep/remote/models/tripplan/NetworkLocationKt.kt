/*
 * Maps a NetworkLocation to the domain Location, converting its country through toCountry.
 */
package app.meep.remote.models.tripplan

import app.meep.domain.models.Location

fun NetworkLocation.toLocation(): Location = Location(
    name = name,
    country = country.toCountry(),
    unLocode = unLocode
)
