/*
 * Defines a fixed sample SearchResultsData with one passenger and no itineraries; the JvmName
 * annotation fixes the Java-facing class name.
 */
@file:JvmName("SearchResultsDataKt")

package app.meep.domain.models.search

import app.meep.domain.models.Place
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.coordinate.Coordinate

import java.time.OffsetDateTime

/**
 * searchDate is read once, when this top-level value is first initialized, so later reads return
 * the same time.
 */
val fakeSearchResultsData = SearchResultsData(
    id = "12",
    traceId = "",
    searchDate = OffsetDateTime.now(),
    origin = Place(
        primaryAddress = "Point 1",
        coordinate = Coordinate(12.0, 8.0),
    ),
    destination = Place(
        primaryAddress = "Point 2",
        coordinate = Coordinate(14.0, 10.0),
    ),
    itineraries = listOf(),
    passengers = 1,
    typeOfPassenger = TypeOfPassenger.Person,
)
