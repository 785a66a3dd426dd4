package app.booking.ui

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.resources.toStopResource
import app.meep.domain.models.DateOptions
import app.meep.domain.models.Place
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryPreReserveToken
import app.meep.domain.models.itinerary.LegFare
import app.meep.domain.models.itinerary.isOnDemand
import app.meep.domain.models.resource.toPlace
import app.meep.domain.models.tripplanOptions.toDestination
import kotlinx.coroutines.CancellationException
import trip.api.TripPlanRepository

/*
 * The on-demand search's steps on the built ReserveViewModel (SearchRoute.Init -> Searching -> SelectOperator ->
 * SelectVehicle -> reserveOnDemand), written from their caller, OnDemandContent.SearchResultScreen: each later step
 * stacks the one before, so back (popState) returns to it.
 */

/** The zone's places whose name holds [query] (the trip planner's geocode of [zone], places only). */
internal suspend fun ReserveViewModel.findPlaces(zone: String, query: String): List<Place> =
    try {
        localStoreHolder.localStore.geocode(zone, query, stops = false, limit = 5).map { it.toStopResource().toPlace() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.logException(e)
        emptyList()
    }

/** [place] as the trip's origin; a destination at the same place is cleared. */
internal fun ReserveViewModel.pickOrigin(place: Place) = updateState { route ->
    (route as? SearchRoute.Init)?.copy(origin = place, destination = route.destination?.takeIf { it.coordinate != place.coordinate }) ?: route
}

/** [place] as the trip's destination; an origin at the same place is cleared. */
internal fun ReserveViewModel.pickDestination(place: Place) = updateState { route ->
    (route as? SearchRoute.Init)?.copy(destination = place, origin = route.origin?.takeIf { it.coordinate != place.coordinate }) ?: route
}

/**
 * Plans the picked trip with the on-demand modes through [planner]: the options with an on-demand leg are the operators
 * to choose from (the only one already chosen); none answers [MapEvent.ErrorSearchEmpty], a failure [MapEvent.ErrorSearch],
 * both back on the picked places.
 */
internal suspend fun ReserveViewModel.searchOnDemand(planner: TripPlanRepository) {
    val init = currentState as? SearchRoute.Init ?: return
    val origin = init.origin ?: return
    val destination = init.destination ?: return
    stackState()
    emitState(SearchRoute.Searching(origin, destination))
    try {
        val options = TripPlanOptions(
            date = DateOptions.Departure(init.departureDateTime),
            from = origin,
            to = destination.toDestination(),
            transportModes = listOf(TransportMode.OnDemand.transportMode, TransportMode.TaxiOnDemand.transportMode),
            companyZoneIds = null,
        )
        val operators = planner.planTrip(options).itineraries.filter { itinerary -> itinerary.legs.any { it.isOnDemand() } }
        if (operators.isEmpty()) {
            popState {}
            emitCommand(MapEvent.ErrorSearchEmpty)
            return
        }
        emitState(SearchRoute.SelectOperator(origin, destination, operators, operators.singleOrNull()))
        DelayedCoordinateEmitter(false, this, origin, destination)()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.logException(e)
        popState {}
        emitCommand(MapEvent.ErrorSearch(e))
    }
}

/** The operator's option picked in the list. */
internal fun ReserveViewModel.selectOperator(itinerary: Itinerary) = updateState { route ->
    (route as? SearchRoute.SelectOperator)?.copy(selectedOperator = itinerary) ?: route
}

/** Goes on with the picked operator: its vehicles to choose from. */
internal fun ReserveViewModel.confirmOperator() {
    val route = currentState as? SearchRoute.SelectOperator ?: return
    val operator = route.selectedOperator ?: return
    stackState()
    emitState(SearchRoute.SelectVehicle(route.origin, route.destination, operator, null, false))
}

/** The on-demand leg's vehicles (its fares: the selected one first, then the available ones). */
internal val Itinerary.onDemandVehicles: List<LegFare>
    get() = legs.firstOrNull { it.isOnDemand() }?.allLegFares.orEmpty()

/**
 * Books the picked vehicle: the operator's option with that vehicle's fare and pre-reserve goes to
 * [ReserveViewModel.reserveOnDemand] (confirmed and paid on the back end, then checkReserve).
 */
internal fun ReserveViewModel.bookSelectedVehicle() {
    val route = currentState as? SearchRoute.SelectVehicle ?: return
    val vehicle = route.selectedVehicle ?: return
    val token = vehicle.preReserveToken ?: return
    val itinerary = route.operator.copy(
        preReserveToken = ItineraryPreReserveToken(token.value),
        fare = vehicle.fare ?: route.operator.fare,
        legs = route.operator.legs.map { leg ->
            if (leg is ItineraryLeg.OtherLeg && leg.isOnDemand()) leg.copy(selectedLegFare = vehicle) else leg
        },
    )
    reserveOnDemand(itinerary)
}
