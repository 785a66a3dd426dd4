/*
 * Registers Koin factories for the search filters, route search and itinerary view models. Each
 * `get()` is resolved from the loaded Koin definitions when the view model is created. The route
 * search and itinerary factories also take values that the caller supplies as parameters.
 */
package searchmodule

import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.search.ui.RouteSearchViewModel
import app.search.filters.SearchFiltersViewModel
import app.meep.domain.models.itinerary.ItineraryId
import itinerary.ui.ItineraryViewModel

/**
 * The destructured parameters are matched by position. Callers must pass origin, destination and
 * flight in that order for route search, and a single itinerary id for the itinerary factory.
 */
val searchViewModelModule = module {
    // The filters view model takes no caller parameters, so both of its dependencies come from the
    // graph.
    viewModel { SearchFiltersViewModel(
        repository = get(),
        preferences = get()
    ) }

    // Origin, destination and flight come from the caller's parameters
    viewModel { (source: Coordinate?, destination: Coordinate?, currentFlight: Flight?) ->
        RouteSearchViewModel(
            inputFrom = source,
            inputTo = destination,
            flight = currentFlight,
            placeSearchHelper = get(),
            navigator = get(),
            searchRepository = get(),
            timeProvider = get(),
            locationProvider = get(),
            routeFinder = get(),
            locationPermission = get(),
            placeLookup = get()
        )
    }

    // The itinerary comes from the caller's parameters (showItinerary's id)
    viewModel { (itineraryId: ItineraryId) ->
        ItineraryViewModel(itineraryId, get(), get(), get(), get(), get(), get(), get(), get())
    }
}
