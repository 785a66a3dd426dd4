/*
 * Serializable pairing of a reserve with its flight, which may be null.
 */
package app.meep.domain.models.reserve

import app.meep.domain.models.airport.Flight

import java.io.Serializable

data class ReserveWithInfo(
    val reserve: Reserve,
    val flight: Flight?,
) : Serializable
