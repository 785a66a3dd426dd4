/*
 * Builds the route detail screen: a map with overlaid controls, under a bottom sheet that shows
 * either a route or one of its stops. RouteDetailScreen gets its view models from Koin and
 * collects their flows into Compose state. It wires the user callbacks in the sheet and on the map
 * to RouteDetailViewModel or to the navigation actions it is given. SelvoRoScreen picks the sheet
 * body from state.selectedStop, and RouteDetailContent lays out the map, buttons and snackbars. A
 * remembered list of selected stops is shared by the route sheet, the overlay and back navigation,
 * and TelroVik bus loading runs only when that zone feature is present.
 */
package app.routedetail

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.format.rememberTracker
import features.Feature
import features.containsFeature
import app.map.controller.MapController
import app.map.controller.rememberMapController
import map.MapState
import app.meep.R
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteDetailArgs
import app.telrovik.TelroVikState
import app.telrovik.TelroVikViewModel
import app.search.flow.NavigateFilterAction
import app.search.flow.NavigateMapAction
import app.search.flow.NavigateOverviewAction
import app.search.flow.NavigateTripAction
import app.search.flow.SearchDestinationAction
import app.search.flow.TimetableStopAction
import app.transit.routedetail.DismissRef
import app.routesheet.RouteSheet
import app.stopsheet.SelvoRoSheet
import app.booking.BottomSheet
import app.booking.SheetModifierProvider
import app.booking.rememberBottomSheetState
import app.lifecycle.ResumeEffect
import app.ui.map.RouteMap
import app.ui.map.controls.MapBackButton
import app.ui.map.controls.MapControls
import app.ui.map.controls.MapFilterButton
import app.dialog4.bindCommands
import app.dialog4.menuSheetContent
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarsHostState
import app.ui.AutoSizeText
import app.ui.SecondaryText
import ui2.Dimens
import app.theme.LocalAnimations
import app.theme.LocalColors
import app.theme.LocalSpacing
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun RouteDetailScreen(
    args: RouteDetailArgs?,
    appScope: CoroutineScope,
    features: List<Feature>,
    fragmentManager: FragmentManager,
    snackbarsHostState: SnackbarsHostState,
    dismissRef: DismissRef,
    navigateTrip: NavigateTripAction,
    navigateFilter: NavigateFilterAction,
    navigateMap: NavigateMapAction,
    searchDestination: SearchDestinationAction,
    navigateOverview: NavigateOverviewAction,
    timetableStopAction: TimetableStopAction,
) {
    val tracker = rememberTracker()
    // The route view model is resolved through Koin with the nullable args as its parameter, so a
    // null args value is passed through as it is.
    val viewModel = koinViewModel<RouteDetailViewModel> { parametersOf(args) }
    val telroVikViewModel = koinViewModel<TelroVikViewModel>()
    val context = LocalContext.current
    // Filled by the route sheet's onSelectedStopsChange callback, read by the overlay below and
    // handed to back navigation, so all three see the same list.
    val selectedStops = remember { mutableStateOf<List<SelvoRoInterface>>(emptyList()) }
    val sheetState = rememberBottomSheetState()
    // Each flow is collected with the lifecycle, so collection pauses while the lifecycle is below
    // its active state and the last value is kept.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val mapState by viewModel.mapState.collectAsStateWithLifecycle()
    val visibleBounds by viewModel.visibleBounds.collectAsStateWithLifecycle()
    val telroVikState by telroVikViewModel.state.collectAsStateWithLifecycle()
    val sheetValue by viewModel.sheetValue.collectAsStateWithLifecycle()
    val mapController by rememberMapController(
        mapState.defaultCenter,
        mapState.defaultZoom,
        center = mapState.defaultCenter,
        zoom = mapState.defaultZoom,
    )
    // Back navigation gets the selected stops as well, so a back press can depend on whether stops
    // are selected.
    val backNavigation = BackNavigationLambda(viewModel, dismissRef, selectedStops)
    // The system back press and the map back button further down both use SnackbarDismissLambda,
    // so each logs the same tracking event before running backNavigation.
    BackHandler(onBack = SnackbarDismissLambda(tracker, backNavigation))
    // View model events are handled here with the sheet state, app scope, map controller and
    // snackbar host they may need, rather than inside the view model.
    bindCommands(viewModel) { event ->
        handleRouteDetailEvent(event, viewModel, sheetState, appScope, navigateOverview, mapController, snackbarsHostState)
    }
    // The new camera bounds are passed together with the visibleBounds value collected at the last
    // recomposition, so the view model can compare the two.
    mapController.CameraIdleEffect(viewModel) { bounds -> viewModel.onCameraIdle(bounds, visibleBounds) }
    // Keyed on the view model and the state, so this reruns and reports each new state to the
    // dismiss reference.
    LaunchedEffect(viewModel, state) { dismissRef.onStateChanged(state) }
    if (features.containsFeature(Feature.ZoneFeature.TelroVik)) {
        // The effect restarts, cancelling the previous load, whenever the bounds, selected stop,
        // selected pattern or either TelroVik flag changes. For example, panning the map gives new
        // visibleBounds and reloads buses for that area.
        LaunchedEffect(
            visibleBounds,
            state.selectedStop,
            state.selectedPattern,
            TelroVikViewModel.isEnabled(),
            telroVikViewModel.isActive(),
        ) {
            telroVikViewModel.loadBuses(visibleBounds, state)
        }
        // TelroVik data is also refreshed through ResumeEffect, apart from the keyed reload above.
        ResumeEffect(block = { telroVikViewModel.refresh() })
    }
    // The map goes in content and the route or stop details in sheetContent, with the sheet
    // peeking at Dimens.peekHeight.
    BottomSheet(
        sheetContent = {
            SelvoRoScreen(
                sheetScope = this,
                state = state,
                features = features,
                isTelroVikEnabled = TelroVikViewModel.isEnabled(),
                isTelroVikActive = telroVikViewModel.isActive(),
                onCloseClick = { viewModel.onCloseClick() },
                onFavoriteClick = { viewModel.onFavoriteClick() },
                onStopBackClick = { viewModel.onStopBackClick() },
                onPatternsClick = { viewModel.onPatternsClick() },
                onStopClick = { stop -> viewModel.onStopClick(stop) },
                navigateTrip = navigateTrip,
                onAlertsClick = { viewModel.onAlertsClick() },
                onScheduleClick = { viewModel.onScheduleClick() },
                onSelectedStopsChange = { stops -> selectedStops.value = stops },
                onStopFavoriteClick = { viewModel.onStopFavoriteClick() },
                onShareClick = { viewModel.onShareClick(context) },
                navigateFilter = navigateFilter,
                navigateMap = navigateMap,
                searchDestination = searchDestination,
                navigateOverview = navigateOverview,
                timetableStopAction = timetableStopAction,
            )
        },
        peekHeight = Dimens.peekHeight,
        sheetState = sheetState,
        content = {
        RouteDetailContent(
            fragmentManager = fragmentManager,
            mapState = mapState,
            telroVikState = telroVikState,
            mapController = mapController,
            snackbarsHostState = snackbarsHostState,
            contentPadding = PaddingValues(bottom = sheetState.settledPeekHeight),
            onMyLocationClick = { viewModel.onMyLocationClick() },
            onRecenterClick = { viewModel.onRecenterClick() },
            onBackClick = SnackbarDismissLambda(tracker, backNavigation),
            onFilterClick = { dismissRef.onFilterClick() },
        )
        },
    )
    // The overlay appears only while at least one stop is selected, and it expands in and shrinks
    // out with the theme's animations.
    AnimatedVisibility(
        visible = selectedStops.value.isNotEmpty(),
        enter = LocalAnimations.current.expandEnter,
        exit = LocalAnimations.current.shrinkExit,
    ) {
        SelectedStopsOverlay(viewModel = viewModel, state = state, selectedStops = selectedStops)
    }
}

/**
 * The sheet body is chosen from state.selectedStop: a non-null stop shows the stop sheet with its
 * back action, and null shows the route sheet with its stop list.
 */
@Composable
fun SelvoRoScreen(
    sheetScope: SheetModifierProvider,
    state: RouteDetailState,
    features: List<Feature>,
    isTelroVikEnabled: Boolean,
    isTelroVikActive: Boolean,
    onCloseClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onStopBackClick: () -> Unit,
    onPatternsClick: () -> Unit,
    onStopClick: (Stop) -> Unit,
    navigateTrip: NavigateTripAction,
    onAlertsClick: () -> Unit,
    onScheduleClick: () -> Unit,
    onSelectedStopsChange: (List<SelvoRoInterface>) -> Unit,
    onStopFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
    navigateFilter: NavigateFilterAction,
    navigateMap: NavigateMapAction,
    searchDestination: SearchDestinationAction,
    navigateOverview: NavigateOverviewAction,
    timetableStopAction: TimetableStopAction,
) {
    // Nothing is shown once the lifecycle owner has been destroyed.
    if (LocalLifecycleOwner.current.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    // Copied to a local so the null check below smart-casts it for the whole branch.
    val selectedStop = state.selectedStop
    if (selectedStop != null) {
        // Remembered with timetableStopAction as the key, so the same lambda is kept across
        // recompositions until the action changes, and it forwards the stop id to navigate.
        val onTimetableClick = remember(timetableStopAction) { { stopId: String -> timetableStopAction.navigate(stopId) } }
        // The stop's lat and lon are wrapped into a Coordinate here, and onStopBackClick lets the
        // user return to the route sheet.
        SelvoRoSheet(
            sheetScope,
            selectedStop.id,
            selectedStop.companyZoneId,
            null,
            selectedStop.name,
            Coordinate(selectedStop.lat, selectedStop.lon),
            features,
            isTelroVikEnabled,
            isTelroVikActive,
            onCloseClick,
            onFavoriteClick,
            onStopFavoriteClick,
            navigateFilter,
            navigateMap,
            searchDestination,
            navigateOverview,
            onTimetableClick,
            onStopBackClick,
        )
    } else {
        // Only this branch passes onSelectedStopsChange, so the selected stops list can change
        // only while the route, not a single stop, is shown.
        RouteSheet(
            sheetScope,
            state.route,
            state.stops,
            features,
            isTelroVikEnabled,
            isTelroVikActive,
            onCloseClick,
            onFavoriteClick,
            onPatternsClick,
            onShareClick,
            onStopClick,
            navigateTrip,
            onAlertsClick,
            onScheduleClick,
            onSelectedStopsChange,
            navigateFilter,
            navigateOverview,
            timetableStopAction,
        )
    }
}

/**
 * Stacks the map and its controls in one Box, and applies contentPadding to both so they stay
 * clear of the sheet.
 */
@Composable
fun RouteDetailContent(
    fragmentManager: FragmentManager,
    mapState: MapState,
    telroVikState: TelroVikState,
    mapController: MapController,
    snackbarsHostState: SnackbarsHostState,
    contentPadding: PaddingValues,
    onMyLocationClick: () -> Unit,
    onRecenterClick: () -> Unit,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // Starts false and becomes true only when the permission callback below reports a grant, and
    // that value is what RouteMap receives.
    val isLocationEnabled = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        RouteMap(
            Modifier.fillMaxSize(),
            fragmentManager,
            mapController,
            isLocationEnabled.value,
            contentPadding = contentPadding,
            markers = mapState.markers,
            buses = telroVikState.buses,
            polylines = mapState.polylines,
        )
        // The controls sit in a Box padded by contentPadding. Its bottom is the sheet's settled
        // peek height, so the bottom-end map controls sit just above the collapsed sheet.
        Box(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // SpaceBetween pushes the back button to the left edge and the filter button to the
            // right edge of the top row.
            Row(
                modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.medium).align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MapBackButton(onClick = onBackClick)
                MapFilterButton(onClick = onFilterClick)
            }
            // Remembered once so the same callback instance reaches MapControls on every
            // recomposition.
            val onLocationPermissionResult = remember { { granted: Boolean -> isLocationEnabled.value = granted } }
            MapControls(
                Modifier.padding(LocalSpacing.current.medium).align(Alignment.BottomEnd),
                onRecenterClick,
                onMyLocationClick,
                onLocationPermissionResult,
            )
            // Aligned TopCenter like the button row but declared after it, so the Box draws
            // snackbars over the buttons.
            SnackbarHost(Modifier.align(Alignment.TopCenter), snackbarsHostState)
        }
    }
}
