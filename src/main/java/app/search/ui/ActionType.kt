/*
 * Each variant carries only what its destination needs: an itinerary and its origin, an airport
 * zone with optional ends, or the search information. The object variants carry nothing.
 */
package app.search.ui

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.search.SearchInformation

/**
 * Navigation commands that the route search emits for its screen to carry out.
 */
sealed class ActionType {
    data class ShowItinerary(val itineraryId: ItineraryId, val originCoordinate: Coordinate) : ActionType()

    data object SignIn : ActionType()

    /**
     * Either coordinate may be null, so the receiver has to cope with a missing origin or
     * destination.
     */
    data class DoorToGate(
        val airportCompanyZoneId: CompanyZoneId,
        val originCoordinate: Coordinate?,
        val destinationCoordinate: Coordinate?,
    ) : ActionType()

    data object Shuttle : ActionType()

    data class TjOnDemand(val searchInformation: SearchInformation) : ActionType()

    data class Vtc(val searchInformation: SearchInformation) : ActionType()
}
