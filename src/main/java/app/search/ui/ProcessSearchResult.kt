/*
 * Turns a tapped search result into one UI command emitted through the view model. It gathers the
 * zones of the result's company-zone legs, picks the most relevant one, and lets that zone's
 * transport type choose an intermediate ItineraryRequest. That request is then mapped to an
 * ActionType. Shuttle and plain itineraries emit at once. On-demand and VTC requests first read
 * the current user presence and emit SignIn instead when the user is not logged in.
 */
package app.search.ui

import app.itinerary.planning.ItineraryRequest
import app.meep.domain.models.companyZone.mostRelevant
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.domain.models.search.SearchInformation
import app.meep.domain.models.search.SearchResult
import kotlinx.coroutines.flow.first

class ProcessSearchResult(
    private val viewModel: RouteSearchViewModel,
    private val searchResult: SearchResult
) {
    suspend operator fun invoke() {
        // Legs of other kinds are dropped, so a result without company-zone legs gives an empty
        // list here.
        val elvaNix = searchResult.itineraryLegs
            .filterIsInstance<ItineraryLegUI.CompanyZoneLegUI>()
            .map { it.companyZone }
        // A null zone makes both transport checks below false, so the result falls through to
        // ShowItinerary.
        val companyZone = elvaNix.mostRelevant()
        val companyZoneRequest = when {
            // Shuttle is tested before on-demand or taxi, so a type that matched both would be
            // handled as a shuttle.
            companyZone?.transportType?.isShuttle() == true -> ItineraryRequest.Shuttle
            companyZone?.transportType?.isOnDemandOrTaxi() == true -> {
                val searchInfo = SearchInformation(
                    origin = searchResult.from,
                    destination = searchResult.to,
                    departure = searchResult.start,
                    itinerary = searchResult.itinerary
                )
                when {
                    // The outer branch matched only a non-null zone, so companyZone is used here
                    // without null checks. A type that is on-demand-or-taxi but not on-demand goes
                    // to Vtc, carrying the zone id.
                    companyZone.transportType.isOnDemand() -> ItineraryRequest.TjOnDemand(searchInfo)
                    else -> ItineraryRequest.Vtc(
                        companyZone.id,
                        searchInfo
                    )
                }
            }
            else -> ItineraryRequest.ShowItinerary(originCoordinate = searchResult.from.coordinate, itineraryId = ItineraryId(searchResult.id.value))
        }
        // Each branch emits exactly one command for the request built above.
        when (companyZoneRequest) {
            is ItineraryRequest.ShowItinerary -> viewModel.emitCommand(
                ActionType.ShowItinerary(
                    itineraryId = companyZoneRequest.itineraryId,
                    originCoordinate = companyZoneRequest.originCoordinate
                )
            )
            is ItineraryRequest.TjOnDemand -> {
                // first() suspends until user presence emits once and then stops collecting, so
                // only the current login state is checked.
                val isLoggedIn = viewModel.routeFinder.observeUserPresence().first()
                if (isLoggedIn) viewModel.emitCommand(
                    ActionType.TjOnDemand(companyZoneRequest.searchInformation)
                ) else viewModel.emitCommand(ActionType.SignIn)
            }
            is ItineraryRequest.Shuttle -> viewModel.emitCommand(ActionType.Shuttle)
            is ItineraryRequest.Vtc -> {
                val isLoggedIn = viewModel.routeFinder.observeUserPresence().first()
                if (isLoggedIn) viewModel.emitCommand(ActionType.Vtc(companyZoneRequest.searchInformation)) else viewModel.emitCommand(
                    ActionType.SignIn
                )
            }
        }
    }
}
