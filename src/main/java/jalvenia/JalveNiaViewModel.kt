package jalvenia

import app.favourites.model.JalveNiaUI
import app.location.permission.LocationPermissionState
import mapstore.BaseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.ItineraryService
import place.location.PlaceSourceWrapper
import util.asImmutableBounds

/**
 * Opens centred on the favourite at zoom 16 and then loads its markers in the background.
 */
class JalveNiaViewModel(
    jalveNiaUI: JalveNiaUI,
    val detailsLoader: ItineraryService,
    val locationProvider: LocationPermissionState,
    val coordinateProvider: PlaceSourceWrapper
) : BaseStore<JalveNiaDetailState, CancelTicketViewModel>(
    initialCoordinate = jalveNiaUI.coordinate,
    initialZoomLevel = 16f,
    initialUiStateHolder = JalveNiaDetailState(place = jalveNiaUI)
) {

    init {
        // Loading runs on the IO scope; the state update is moved to Main so the store is only
        // written on the main thread.
        ioCoroutineScope.launch {
            val marker = detailsLoader.load(coordinate = jalveNiaUI.coordinate)

            withContext(Dispatchers.Main) {
                updateState { state ->
                    state.copy(markers = asImmutableBounds(marker))
                }
            }
        }
    }
}
