/*
 * Draws the home map screen as one full-size Box: the map goes first, and the overlays are stacked
 * above it in the order they are written, with the snackbars drawn last on top. The constructor
 * holds shared MutableStates and controllers and keeps no state of its own. Each invocation reads
 * those states to decide what to show. The click handlers are built from the same states, so a tap
 * on the map writes into selectionState, alertState or selectorState, and the overlays change on
 * the next recomposition. The top bar and the selection header with its close button are mutually
 * exclusive: the top bar shows when neither a marker nor an alert detail is selected, the header
 * pair when either one is.
 */
package app.campaign.viewmodel

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import welvivex.WelviVexState
import app.booking.MapSheetController
import app.location.CenterOnUserHandler
import app.map.HomeMap
import app.mapcontrols.MapButtons
import app.mapstate.MapViewState
import app.markers.MarkerSelection
import app.snackbar.SnackbarForState
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarState
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppAnimations
import app.theme.LocalAppSpacing
import app.tracking.events.Tracker
import app.zoom.ZoomController
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is a reference shared with the caller, so writes made through these states or
 * controllers are seen by every other holder.
 */
class MapSheetScaffold(
    private val fragment: FragmentManager,
    private val sheetState: SnackbarState,
    private val footerState: SnackbarsHostState,
    private val mapState: MutableState<MapViewState>,
    private val sheetExpanded: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val routeController: MapSheetController,
    private val navigator: Tracker,
    private val mapActions: HomeController,
    private val selectionState: MutableState<MarkerSelection>,
    private val alertState: MutableState<DetailState>,
    private val selectorState: MutableState<HomeMapSelectorState>,
    private val loading: MutableState<Boolean>,
    private val routesState: MutableState<WelviVexState>,
    private val showTransit: Boolean,
    private val filterSelection: MutableState<Any?>,
    private val pendingFilter: MutableState<TransportFilterState>,
    private val filterAction: MarkerDetailActions,
    private val zoomController: ZoomController
) {
    @Composable
    operator fun invoke(scaffoldScope: Any, contentPadding: PaddingValues) {
        Box(Modifier.fillMaxSize()) {
            // The map gets contentPadding itself rather than being padded, so it still fills the
            // screen; only LoadingStateUpdater is remembered, and the other handlers are rebuilt
            // on each recomposition.
            HomeMap(
                fragment = fragment,
                mapViewState = mapState.value,
                isSheetExpanded = sheetExpanded.value,
                onMarkerClick = MarkerClickHandler(
                    routeController, navigator, mapActions, selectionState, alertState, selectorState, scope
                ),
                onMapClick = MapClickHandler(
                    routeController, navigator, mapActions, selectionState, alertState, selectorState
                ),
                onLoadingChange = remember { LoadingStateUpdater(loading) },
                contentPadding = contentPadding,
                markers = selectionState.value.markers,
                welviVex = routesState.value.markers,
                onTelroVikClick = TelroVikClickHandler(
                    routeController, navigator, mapActions, selectorState, selectionState, alertState, scope
                )
            )
            // Only the bottom inset is applied here, so the overlays stay above the bottom content
            // area while the map underneath still reaches the screen edge.
            Box(Modifier.fillMaxSize().padding(bottom = contentPadding.calculateBottomPadding())) {
                Column(Modifier.align(Alignment.TopCenter).fillMaxWidth()) {
                    // The top bar is only shown while nothing is selected
                    AnimatedVisibility(
                        selectionState.value.selectedMarker == null && alertState.value.detail == null
                    ) {
                        // Hidden whenever selectedMarker or detail is non-null; for example a
                        // detail with no selected marker still hides it.
                        MapTopBar(
                            showTransit, filterSelection, navigator, pendingFilter, scope,
                            routeController, mapActions, selectorState
                        )
                    }
                    // SpaceBetween pushes the header to the start and the close button to the end
                    // of the row.
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // The exact complement of the top bar's condition, so exactly one of the
                        // top bar and the header pair is visible at any time.
                        AnimatedVisibility(
                            selectionState.value.selectedMarker != null || alertState.value.detail != null,
                            enter = LocalAppAnimations.current.enterFade,
                            exit = LocalAppAnimations.current.exitFade
                        ) {
                            SelectedMarkerHeader(navigator, filterAction, selectionState)
                        }
                        // Uses the same condition and fade animations as the header, so the two
                        // appear and disappear together.
                        AnimatedVisibility(
                            selectionState.value.selectedMarker != null || alertState.value.detail != null,
                            enter = LocalAppAnimations.current.enterFade,
                            exit = LocalAppAnimations.current.exitFade
                        ) {
                            SelectionCloseButton(scope, routeController, mapActions)
                        }
                    }
                }
                // Keyed on selectorState.value, so assigning a new selector state runs
                // selectorTransform between the old and new content; the label only names the
                // transition.
                AnimatedContent(
                    modifier = Modifier.align(Alignment.Center),
                    targetState = selectorState.value,
                    transitionSpec = LocalAppAnimations.current.selectorTransform,
                    label = "HomeMapSelectorState"
                ) { selector ->
                    HomeMapSelector(
                        selector, mapActions, zoomController, navigator, selectorState, mapState, filterSelection
                    )
                }
                // Pinned to the bottom end with the screen padding; the sheet-expansion handler is
                // remembered, while the others are recreated on each recomposition.
                MapButtons(
                    Modifier.align(Alignment.BottomEnd).padding(LocalAppSpacing.current.screenPadding),
                    LayersButtonHandler(mapActions),
                    CenterOnUserHandler(mapActions),
                    remember { SheetExpandedHandler(sheetExpanded) },
                    MapButtonTracker(navigator)
                )
            }
            // Shows whatever message sheetState currently holds, such as the low-GPS warning that
            // GpsQualityCollector writes into it.
            SnackbarForState(state = sheetState)
            // A separate host for footerState, drawn after sheetState so its snackbars sit above
            // it.
            SnackbarHost(snackbarsHostState = footerState)
        }
    }
}
