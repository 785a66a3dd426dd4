/*
 * Builds the stop map screen and its single-item transit sheet. showSelreNo gets StopMapViewModel
 * from Koin, with the item as its parameter, and gets an AlertsController. It copies their flows
 * into remembered states and picks the starting camera position. It routes view model commands to
 * a camera effect and reports camera bounds back. It then lays out a bottom sheet:
 * SelreNoContentLambda draws the map and overlays, and DynamicallySizedSheetContent fills the
 * sheet. showSingleItem draws TransitStopBottomSheet only for transit items.
 */
package app.stops.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.dialog4.bindCommands
import app.meep.camera.MapController
import app.meep.camera.rememberCameraPositionState
import app.meep.domain.models.MeepResource
import app.snackbar.SnackbarsHostState
import app.booking.SheetModifierProvider
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import callbacks.AlertsCallback
import callbacks.DirectionsCallback
import callbacks.DismissCallback
import callbacks.FavouriteToggleCallback
import callbacks.LineSelectionCallback
import callbacks.ScaffoldCallback
import callbacks.StopEventCallback
import features.Feature
import features.containsFeature
import kotlinx.coroutines.CoroutineScope
import map.MapState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import welvivex.AlertsController
import selvoro.TransitStopBottomSheet

/**
 * Most callbacks pass through to the sheet content unchanged; onStopEvent is also given to the
 * command handler.
 */
@Composable
fun showSelreNo(
    item: MeepResource.Item?,
    stops: List<Feature>,
    fragment: FragmentManager,
    snackbarsHostState: SnackbarsHostState,
    scaffoldCallback: ScaffoldCallback,
    onLineSelected: LineSelectionCallback,
    onObnoNix: FavouriteToggleCallback,
    onAlerts: AlertsCallback,
    onStopEvent: StopEventCallback,
    onDirections: DirectionsCallback,
    onDismiss: DismissCallback,
) {
    // Invoking this yields parametersOf(item), so even a null item is passed as the view model's
    // single parameter.
    val parameters = ResourceItemLambda(item)

    val viewModel = koinViewModel<StopMapViewModel>(parameters = { parameters() as ParametersHolder })

    val alertsController = koinViewModel<AlertsController>()

    // Set by the overlay location button; its value turns on marker clustering in the map panel.
    val sheetExpanded = remember { mutableStateOf(false) }
    // Shared by the command effect and the empty-map click handler, so both read and write one
    // flag.
    val telroVik = remember { mutableStateOf(false) }

    // Seeded with the flow's current value so the first composition already has markers and zoom.
    val stopsState = remember { mutableStateOf(viewModel.uiStateFlow.value) }
    // Overwritten on every recomposition; child lambdas hold this MutableState, not a snapshot, so
    // they read later values.
    stopsState.value = viewModel.uiStateFlow.collectAsState().value
    val alertsState = alertsController.state.collectAsState()
    // Same pattern as stopsState; it is also handed to the camera bounds handler and keys the
    // TelroVik effect.
    val boundsState = remember { mutableStateOf(viewModel.boundsStateFlow.value) }
    boundsState.value = viewModel.boundsStateFlow.collectAsState().value

    // Without an item position, fall back to the first marker, then to the centre of the visible bounds.
    val position = item?.position ?: run {
        val firstMarker = stopsState.value.markers.firstOrNull()
        if (firstMarker != null) {
            firstMarker.position
        } else {
            boundsState.value.bounds.center
        }
    }
    val camera = rememberCameraPositionState(initialCoordinate = position, zoom = stopsState.value.defaultZoom)
    // The controller is copied into a MutableState on each recomposition, so the command handler
    // and content lambda, which capture the holder, see the current controller.
    val mapControllerState = remember { mutableStateOf<MapController?>(camera.value) }
    mapControllerState.value = camera.value

    // The events handler is rebuilt when onStopEvent or the map controller state changes;
    // otherwise the remembered one is kept.
    val eventsHandler: suspend CoroutineScope.(MapAction) -> Unit = remember(onStopEvent, mapControllerState) {
        { action -> CenterToCoordinateEffect(action, onStopEvent, mapControllerState, telroVik) }
    }
    // Each MapAction the view model emits is handled by eventsHandler together with onStopEvent,
    // the controller state and telroVik.
    bindCommands(viewModel = viewModel, onCommand = eventsHandler)

    // Bounds changes of the camera go to a handler holding both the view model and boundsState.
    camera.value.observeBounds(viewModel, block = OnCameraBoundsChanged(viewModel, boundsState))

    // Moving bus refresh is set up only when the TelroVik feature is present.
    if (containsFeature(stops, Feature.ZoneFeature.TelroVik)) {
        // Any change of the bounds, the enabled flag or the loading flag cancels the running load
        // and starts a new one; if the feature disappears, the effect leaves composition and is
        // cancelled.
        LaunchedEffect(boundsState.value, AlertsController.isEnabled(), alertsController.isLoading) {
            LoadTransitStopEffect(alertsController, stopsState, boundsState)
        }
    }

    // The sheet starts expanded.
    val scaffoldState = rememberBottomSheetState(BottomSheetValue.Expanded)
    // Receives the state holders rather than their values, so the content reads fresh values
    // whenever it composes.
    val content = SelreNoContentLambda(
        fragment, snackbarsHostState, mapControllerState, sheetExpanded, viewModel, position, telroVik,
        stopsState, alertsState, scaffoldCallback,
    )
    // The main content is padded at the bottom by the sheet's settled peek height, which keeps the
    // overlay buttons above the collapsed sheet.
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetState = scaffoldState,
        content = { content.Content(PaddingValues(bottom = scaffoldState.settledPeekHeight)) },
        sheetContent = {
            DynamicallySizedSheetContent(
                this, item, stops, onLineSelected, onObnoNix, onAlerts, onStopEvent, onDirections, onDismiss,
                stopsState, alertsController,
            )
        },
    )
}

/**
 * Forwards its layout flags and callbacks straight to TransitStopBottomSheet on the given sheet
 * state; only onDirections is adapted, receiving the item converted by toStop().
 */
@Composable
fun showSingleItem(
    bottomSheetState: SheetModifierProvider,
    item: MeepResource.Item?,
    parkingMarkers: List<Feature>,
    moveAllowed: Boolean,
    parkingEnabled: Boolean,
    onExpand: (Boolean) -> Unit,
    onCollapse: (Boolean) -> Unit,
    onLineSelected: LineSelectionCallback,
    onObnoNix: FavouriteToggleCallback,
    onAlerts: AlertsCallback,
    onStopEvent: StopEventCallback,
    onDirections: DirectionsCallback,
    onDismiss: DismissCallback,
) {
    // A null item or any other item type fails this check, so nothing is drawn.
    if (item is MeepResource.Item.Single.Transit) {
        // The null argument added before onLineSelected is the sheet's error callback.
        bottomSheetState.TransitStopBottomSheet(
            item,
            parkingMarkers,
            moveAllowed,
            parkingEnabled,
            onExpand,
            onCollapse,
            {},
            onLineSelected,
            onObnoNix,
            onAlerts,
            onStopEvent,
            { onDirections(item.toStop()) },
            onDismiss,
        )
    }
}
