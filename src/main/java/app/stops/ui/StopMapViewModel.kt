/*
 * Map view model for one stop or vehicle. The map starts at the item's position, or at the
 * configured default coordinate when the item is null, with zoom 16. On creation it starts
 * favourite observation with a callback that emits NavigateToSignIn. It also watches the stop's
 * repository data, selects the transit stop in the favourite handler and shows that stop's marker.
 * The bottom-sheet state comes straight from the favourite handler.
 */
package app.stops.ui

import androidx.lifecycle.viewModelScope
import app.location.permission.LocationPermissionState
import app.meep.domain.common.state.collectLatestSuccess
import app.meep.domain.models.MeepResource
import app.settings.AppConfiguration
import obnonix.FavouriteViewModel
import app.booking.BottomSheetActionState
import app.meep.format.FavouriteStateCombiner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.ItineraryService
import map.MapMarker
import place.location.PlaceSourceWrapper
import mapstore.BaseStore
import transit.filter.FetchDependencies

class StopMapViewModel(
    stopOrVehicle: MeepResource.Item?,
    configuration: AppConfiguration,
    private val stopMapper: ItineraryService,
    internal val locationProvider: LocationPermissionState,
    private val commandHandler: FavouriteViewModel,
    internal val locationSource: PlaceSourceWrapper,
    private val stopRepository: FetchDependencies
) : BaseStore<Unit, MapAction>(
    stopOrVehicle?.position ?: configuration.getDefaultCoordinate(),
    DEFAULT_ZOOM,
    Unit
) {

    internal companion object {
        private const val DEFAULT_ZOOM: Float = 16f
    }

    internal val mapState: FavouriteStateCombiner<BottomSheetActionState> = commandHandler.uiState

    init {
        viewModelScope.launch {
            // Runs on viewModelScope, so observation is tied to this view model's lifetime.
            commandHandler.startObservingFavourite {
                emitCommand(MapAction.NavigateToSignIn)
            }
        }
        // Shows a marker for the given stop once its transit details are loaded
        ioCoroutineScope.launch {
            // Only a single item carries the id and company zone used below. Null or any other
            // kind of item ends this coroutine, so no marker is shown.
            val item = stopOrVehicle as? MeepResource.Item.Single ?: return@launch

            val stopId = item.id
            val zoneId = item.companyZone.id

            // Each emitted resource that is a Transit single item yields a marker and a stop
            // selection. Any other resource is ignored.
            stopRepository.observeStop(zoneId, stopId).collectLatestSuccess { resource: MeepResource ->
                val p = (resource as? MeepResource.Item.Single.Transit) ?: return@collectLatestSuccess
                val stopMarker: MapMarker = stopMapper.createResourceMarker(p, p)
                commandHandler.selectStop(p.toStop())

                // setOf(stopMarker) replaces any earlier markers, so each emission leaves only the
                // latest stop marker on the map.
                withContext(Dispatchers.Main) {
                    updateMapState { state ->
                        state.copy(markers = setOf(stopMarker))
                    }
                }
            }
        }
    }
}
