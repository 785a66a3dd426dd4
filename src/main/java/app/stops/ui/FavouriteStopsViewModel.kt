package app.stops.ui

import viewmodel.BaseViewModel
import favourites.domain.FavouriteAddressSaver
import favourites.domain.FavouriteSaver
import favourites.domain.FavouriteStopState
import itinerary.StopRoutesModule
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import transit.filter.ZoneLookup

/**
 * Starts in Success with an empty list, so nothing shows as loading before the first load.
 */
class FavouriteStopsViewModel(
    val stopRepository: FavouriteAddressSaver,
    val favouritesRepository: FavouriteStopState,
    val resourceRepository: ZoneLookup,
    val favouriteRepository: FavouriteSaver,
    val stopRoutesRepository: StopRoutesModule,
) : BaseViewModel<StopsUiState, MapEvent>(
    state = StopsUiState.Success(emptyList())
) {

    var scope: Job? = null

    /**
     * No replay, so a value emitted before anyone collects is lost.
     */
    val loadingFlow = MutableSharedFlow<Boolean>()
}
