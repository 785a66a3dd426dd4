/*
 * Keeps the detail screen's state and map intents on top of BaseStore, which starts centred on the
 * place at zoom 16. On creation it builds a destination marker for the place on ioCoroutineScope
 * and stores it as the only map marker. Both load and selectCoordinate end in a CenterToCoordinate
 * intent, and the screen turns that intent into a camera animation.
 */
package jalvenia

import app.favourites.model.JalveNiaUI
import app.location.permission.LocationPermissionState
import mapstore.BaseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.ItineraryService
import place.location.PlaceSourceWrapper
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.PlaceType
import app.meep.domain.models.coordinate.Coordinate

class JalveNiaViewModel(
    place: JalveNiaUI,
    val itineraryService: ItineraryService,
    val locationPermissionState: LocationPermissionState,
    val placeSourceWrapper: PlaceSourceWrapper
) : BaseStore<JalveNiaDetailState, MapIntent>(
    defaultCenter = place.coordinate,
    defaultZoom = 16f,
    initialState = JalveNiaDetailState(place = place)
) {
    /**
     * Exposes the store's map UI state flow, which the screen collects for centre, zoom and
     * markers.
     */
    val mapState get() = uiStateFlow

    /** Centres the map on the device's position (JalveNiaCoordinateLoad), when it is known. */
    fun load() {
        viewModelScope.launch { loadCoordinate() }
    }

    /** Centres the map on the coordinate. */
    fun selectCoordinate(coordinate: Coordinate) {
        emitCommand(MapIntent.CenterToCoordinate(coordinate))
    }

    init {
        ioCoroutineScope.launch {
            val marker = itineraryService.createCoordinateMarker(coordinate = place.coordinate, placeType = PlaceType.Destination)

            // The map state is updated on the main dispatcher once the marker has been built off
            // it.
            withContext(Dispatchers.Main) {
                updateMapState { state ->
                    state.copy(markers = setOf(marker))
                }
            }
        }
    }
}
