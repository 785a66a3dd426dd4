/*
 * Holds the stop search screen's state: a query starts a cancellable search flow on the IO scope,
 * while clicks and favourite toggles launch one-off coroutines. The work itself happens in
 * top-level functions that read this view model's repositories and call emitState or emitCommand
 * on it. The state starts as an empty Success list.
 */
package app.stops.ui

import viewmodel.BaseViewModel
import favourites.domain.FavouriteAddressSaver
import favourites.domain.FavouriteSaver
import favourites.domain.FavouriteStopState
import itinerary.StopRoutesModule
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.favourites.model.FavouritableStopUI
import transit.filter.ZoneLookup

class FavouriteStopsViewModel(
    val stopRepository: FavouriteAddressSaver,
    val favouritesRepository: FavouriteStopState,
    val resourceRepository: ZoneLookup,
    val favouriteRepository: FavouriteSaver,
    val stopRoutesRepository: StopRoutesModule,
) : BaseViewModel<StopsUiState, MapEvent>(
    initialState = StopsUiState.Success(emptyList())
) {

    /**
     * Only the latest search should stay running. It is cancelled on every new query because its
     * flow keeps re-emitting state whenever favourites change.
     */
    var searchJob: Job? = null

    private var lastQuery = ""

    val loadingFlow = MutableSharedFlow<Boolean>()

    /**
     * A query of three characters or more searches the stops (each change cancels the search before);
     * a shorter one clears the results.
     */
    fun loadFavouritableStops(query: String) {
        // The query is stored before the length check, so tryAgain with a short query just clears
        // the results again.
        lastQuery = query
        searchJob?.cancel()
        if (query.length < 3) {
            emitState(StopsUiState.Success(emptyList()))
        } else {
            searchJob = flow<Any?> { loadFavouritesCoroutine(this, false, this@FavouriteStopsViewModel, query) }
                .launchIn(ioCoroutineScope)
        }
    }

    fun handleStopClick(stop: FavouritableStopUI) {
        ioCoroutineScope.launch { loadSingleItemCoroutine(this@FavouriteStopsViewModel, stop) }
    }

    fun toggleFavouriteState(stop: FavouritableStopUI) {
        ioCoroutineScope.launch { toggleFavouriteCoroutine(stop, this@FavouriteStopsViewModel) }
    }

    /** Searches again for the last query. */
    fun tryAgain() {
        loadFavouritableStops(lastQuery)
    }
}
