/*
 * Holds the route search screen's state: it resolves origin and destination places in the
 * background, reruns the trip search whenever both are set, and collects suggestions. Two launched
 * coroutines fill origin and destination on the main thread and keep any value already present.
 * Every state emission with both places set cancels the previous route job and starts a new
 * SearchTripsAction. requestRoute does the same on demand. The shared routeJob is swapped under a
 * lock on the view model, so a new search replaces the previous one.
 */
package app.search.ui

import androidx.compose.runtime.mutableStateOf
import app.itinerary.planning.ItinerarySearchPlanner
import app.itinerary.planning.SearchRepository
import app.meep.domain.models.Place
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import app.meep.login.UserPresenceProvider
import app.search.filters.SearchFiltersApplied
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import place.location.CurrentLocationPlaceFlow
import place.location.PlaceSearchHelper
import place.location.PlaceSourceWrapperC
import place.location.ReadinessChecker
import zones.AirportZoneFinder
import viewmodel.BaseViewModel

class RouteSearchViewModel(
    inputFrom: Coordinate?,
    inputTo: Coordinate?,
    flight: Flight?,
    placeSearchHelper: PlaceSearchHelper,
    internal val navigator: ItinerarySearchPlanner,
    private val searchRepository: SearchRepository,
    internal val timeProvider: AirportZoneFinder,
    internal val locationProvider: CurrentLocationPlaceFlow,
    val routeFinder: UserPresenceProvider,
    internal val locationPermission: ReadinessChecker,
    private val placeLookup: PlaceSourceWrapperC
) : BaseViewModel<HomeSearchState, ActionType>(
    HomeSearchState(flight = flight)
) {
    /**
     * Result list state, kept apart from the base HomeSearchState and exposed read-only as
     * resultState.
     */
    internal val mutableState = MutableStateFlow(SearchResultState())
    val resultState = mutableState.asStateFlow()
    /**
     * The running trip search, if any. It is read and replaced only inside synchronized blocks.
     */
    private var routeJob: Job? = null
    internal val filters = mutableStateOf<SearchFiltersApplied>(SearchFiltersApplied())

    init {
        // Resolve departure place
        ioCoroutineScope.launch {
            // With no input origin, the current location is used only when the readiness check
            // passes; otherwise the origin stays unresolved.
            val departure: Place? = if (inputFrom == null) {
                if (locationPermission.isReady()) {
                    locationProvider.observePlace()
                        .first()
                } else {
                    null
                }
            } else {
                // With an input coordinate, the coordinate is looked up as a place instead.
                placeSearchHelper.search(inputFrom)
            }
            withContext(Dispatchers.Main) {
                // Keeps an origin that is already set, so a late lookup never overwrites it.
                updateState { state -> state.copy(origin = state.origin ?: departure) }
            }
        }

        // Resolve arrival place
        ioCoroutineScope.launch {
            val arrivalPlace: Place? = if (inputTo == null) {
                // The current location becomes the destination only when an input origin exists;
                // when the input origin is absent, the current location goes to the origin above
                // instead.
                if (inputFrom != null && locationPermission.isReady()) {
                    locationProvider.observePlace()
                        .first()
                } else {
                    null
                }
            } else {
                placeSearchHelper.search(inputTo)
            }
            withContext(Dispatchers.Main) {
                updateState { state -> state.copy(destination = state.destination ?: arrivalPlace) }
            }
        }

        // Search routes once both places are set
        state.onEach { state ->
            val from = state.origin
            val to = state.destination
            if (from != null && to != null) {
                // dateTime comes from currentState, not from the emitted state.
                val dateTime = currentState.dateTime
                synchronized(this@RouteSearchViewModel) {
                    // Any emission with both places set restarts the search, even one that changed
                    // neither place.
                    routeJob?.cancel()
                    routeJob = ioCoroutineScope.launch() {
                        SearchTripsAction(this@RouteSearchViewModel, from, to, dateTime)(this)
                    }
                }
            }
        }.launchIn(ioCoroutineScope)

        ioCoroutineScope.launch(){
            // Suggestions are collected in their own coroutine, apart from route searches.
            SuggestionsCollector(this@RouteSearchViewModel).collect()

        }
    }

    fun requestRoute() {
        // Does nothing until both origin and destination are known.
        val from = currentState.origin ?: return
        val to = currentState.destination ?: return
        val dateTime = currentState.dateTime
        synchronized(this) {
            routeJob?.cancel()
            routeJob = ioCoroutineScope.launch() {
                SearchTripsAction(this@RouteSearchViewModel, from, to, dateTime)(this)
            }
        }
    }
}
