/*
 * Provides placeholder search information; its departure time is captured once, when this
 * top-level value is initialized.
 */
package app.meep.domain.models.search

import app.meep.domain.models.Place
import app.meep.domain.models.itinerary.fakeItinerary
import java.time.OffsetDateTime

val fakeSearchInformation = SearchInformation(
    origin = Place.EMPTY,
    destination = Place.EMPTY,
    departure = OffsetDateTime.now(),
    itinerary = fakeItinerary,
)
