/*
 * Turns each MapEvent into its on-screen effect. Events carrying state first apply it to the view
 * model, and then the map camera and bottom sheet follow. A failure shows an error snackbar, and
 * the sign-in event calls the navigation action. The camera is read from the MapController state
 * when it is used, and every single-point move uses zoom 16.
 */
package app.routedetail

import androidx.compose.runtime.MutableState
import app.booking.BottomSheetState
import app.meep.domain.models.coordinate.Coordinate
import app.search.flow.NavigateOverviewAction
import app.snackbar.SnackbarsHostState
import ui2.animateCollapse
import dimens.DimenConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mapcontrol.MapController

class StopSelectionEffect(
    private val viewModel: RouteDetailViewModel,
    private val dependencies: BottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val onReload: NavigateOverviewAction,
    private val stateHolder: MutableState<MapController>,
    private val messageSender: SnackbarsHostState,
) {
    suspend operator fun invoke(mapEvent: MapEvent) {
        when (mapEvent) {
            is MapEvent.ShowRoute -> {
                // Without a line pattern the camera stays put, but the sheet still collapses
                // below.
                viewModel.applyState(mapEvent.state, mapEvent.mapState)
                mapEvent.state.transitRoute?.second?.let { linePattern ->
                    delay(500L)
                    val mapController = stateHolder.value
                    // For example, a pattern with no polyline and three stops is fitted to those
                    // three stop positions.
                    val coordinates =
                        linePattern.polyline?.points?.map { coordinate ->
                            Coordinate(
                                coordinate.lat,
                                coordinate.lon,
                            )
                        }
                            ?: linePattern.stopRealtimeInfos.map { info ->
                                Coordinate(info.stop.lat, info.stop.lon)
                            }
                    // An empty list skips the fit; 24 dp are converted to pixels for the padding.
                    if (coordinates.isNotEmpty()) {
                        mapController.fitCoordinates(coordinates, DimenConverter.dpToPx(24))
                    }
                }
                animateCollapse(dependencies.scaffoldState.bottomSheetState)
            }
            is MapEvent.ShowStop -> {
                viewModel.applyState(mapEvent.state, mapEvent.mapState)
                // Unlike ShowRoute and ShowStopTimes, this case leaves the bottom sheet as it is.
                mapEvent.state.selectedStopInRouteWithIndex?.let { stopWithIndex ->
                    val stop = stopWithIndex.first
                    val mapController = stateHolder.value
                    mapController.moveCamera(Coordinate(stop.lat, stop.lon), 16f)
                }
            }
            is MapEvent.ShowStopTimes -> {
                viewModel.applyState(mapEvent.state, mapEvent.mapState)
                mapEvent.state.selectedStopTimes?.let {
                    stateHolder.value.moveCamera(
                        Coordinate(it.lat, it.lon),
                        16f,
                    )
                }
                animateCollapse(dependencies.scaffoldState.bottomSheetState)
            }
            is MapEvent.LoadingFailed -> {
                // Launched in its own coroutine, so invoke returns without waiting on the
                // snackbar.
                coroutineScope.launch {
                    messageSender.showError(mapEvent.message)
                }
            }
            is MapEvent.CenterIntoLocation -> {
                val mapController = stateHolder.value
                mapController.moveCamera(mapEvent.coordinate, 16f)
            }
            is MapEvent.NavigateToSignIn -> onReload()
        }
    }
}
