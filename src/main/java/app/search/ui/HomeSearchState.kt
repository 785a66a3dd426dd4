/*
 * Immutable snapshot of the home search form.
 */
package app.search.ui

import app.meep.domain.models.Place
import app.meep.domain.models.airport.Flight
import java.time.OffsetDateTime

/**
 * Origin, destination and flight start null, and dateTime defaults to the moment each instance is
 * created.
 */
data class HomeSearchState(
    val origin: Place? = null,
    val destination: Place? = null,
    val flight: Flight? = null,
    val dateTime: OffsetDateTime = OffsetDateTime.now(),
)
