/*
 * Maps a NetworkLocation to the domain Location, converting its country via toCountry().
 */
@file:JvmName("NetworkLocationKt")

package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.domain.models.Location

fun NetworkLocation.toLocation() = Location(
    this.name,
    this.country.toCountry(),
    this.unLocode
)
