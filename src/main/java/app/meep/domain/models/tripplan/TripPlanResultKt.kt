package app.meep.domain.models.tripplan

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.fakeItinerary
import app.meep.domain.models.itinerary.fakeTransitLeg

import java.time.OffsetDateTime

/* fake */

val fakeTripPlanResult = TripPlanResult(
    date = OffsetDateTime.now(),
    from = TripPlanPlace(Place(primaryAddress = "Nuevos Ministerios", coordinate = Coordinate(1.0, 2.0)), 1),
    to = TripPlanPlace(Place(primaryAddress = "Avenida de la Institución Libre de Enseñanza", coordinate = Coordinate(2.0, 3.0)), 1),
    itineraries = listOf(fakeItinerary.copy(
        origin = Place(primaryAddress = "Nuevos Ministerios", coordinate = Coordinate(1.0, 2.0)),
        destination = Place(primaryAddress = "Avenida de la Institución Libre de Enseñanza", coordinate = Coordinate(2.0, 3.0)),
        legs = listOf(fakeTransitLeg.copy(
            from = Place(primaryAddress = "Nuevos Ministerios", coordinate = Coordinate(1.0, 2.0)),
            to = Place(primaryAddress = "Avenida de la Institución Libre de Enseñanza", coordinate = Coordinate(2.0, 3.0)),
        ))
    )),
    passengers = 1,
    searchId = "1234",
)
