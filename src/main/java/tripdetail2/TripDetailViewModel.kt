/*
 * Keeps the trip detail screen state and map, centred on the origin, else the destination, else
 * the configured default, at zoom 16. On creation it draws origin and destination markers and a
 * line between them; ReserveQuery drives setDownloadState.
 */
package tripdetail2

import androidx.lifecycle.viewModelScope
import app.meep.common.models.trips.TripDetailUI
import app.meep.domain.models.PlaceType
import app.settings.AppConfiguration
import kotlinx.coroutines.launch
import map.ItineraryService
import mapstore.BaseStore
import tortaria.TortaRiaHolder

class TripDetailViewModel(
    appConfiguration: AppConfiguration,
    itineraryService: ItineraryService,
    val tripDetailUI: TripDetailUI,
    val invoiceService: TortaRiaHolder,
) : BaseStore<LoadingState, TripDetailCommand>(
    initialState =
        LoadingState.Init(tripDetailUI, false),
    defaultCenter = tripDetailUI.from?.coordinate ?: tripDetailUI.to?.coordinate ?: appConfiguration.getDefaultCoordinate(),
    defaultZoom = 16f,
) {
    init {
        // Each marker is made only for a known coordinate and the line only when both ends exist;
        // setOfNotNull drops the missing ones, so a trip with only an origin gets one marker and
        // no line.
        viewModelScope.launch {
            val from = tripDetailUI.from?.coordinate
            val to = tripDetailUI.to?.coordinate

            val fromMarker = if (from != null)
                itineraryService.createCoordinateMarker(coordinate = from, placeType = PlaceType.Origin) else null

            val toMarker = if (to != null)
                itineraryService.createCoordinateMarker(coordinate = to, placeType = PlaceType.Destination) else null


            val path = if (from != null && to != null)
                itineraryService.createDefaultLine(
                    start = from,
                    end = to
                ) else null


            updateMapState { state ->
                state.copy(
                    markers = setOfNotNull(fromMarker, toMarker),
                    polylines = setOfNotNull(path)
                )
            }

        }
    }

    /**
     * download picks the state kind and loading sets its flag; the trip is taken from the current
     * state, so it carries over unchanged.
     */
    fun setDownloadState(download: Boolean,loading: Boolean){
        if(download){
             updateState { state ->
                LoadingState.ShowDownload(state.tripDetailUI,loading)
            }
        }else{
             updateState { state ->
                LoadingState.Init(state.tripDetailUI,loading)
            }
        }
    }

}
