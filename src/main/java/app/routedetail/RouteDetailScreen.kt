package app.routedetail

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.RouteDetailArgs
import app.meep.format.rememberTracker
import app.search.flow.NavigateFilterAction
import app.search.flow.NavigateOverviewAction
import app.search.flow.SearchDestinationAction
import app.search.flow.TimetableStopAction
import app.snackbar.SnackbarsHostState
import app.transit.routedetail.DismissRef
import app.transit.routedetail.PatternsCallback
import app.transit.routedetail.RouteArgsCollector
import app.transit.routedetail.RouteListContent
import app.transit.routedetail.RouteSheetContent
import app.transit.routedetail.RouteStateHandler
import app.transit.routedetail.RouteStopSelectHandler
import app.transit.routedetail.SelectedStopRoutes
import app.transit.routedetail.StopClickHandler
import app.transit.routedetail.StopSelectHandler
import app.transit.routedetail.TransitRouteBottomSheetViewModel
import app.transit.routedetail.UpActionRef
import features.Feature
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import selvoro.StopDepartures

/**
 * The line detail (ScreenRoute.transitRoute's destination; written from its caller, RouteDetailsRoute,
 * as no file holds this version's host): the route sheet (TransitRouteBottomSheetViewModel: the line,
 * its pattern and stops) drives the map store (RouteDetailViewModel: the pattern's polyline and stop
 * markers, the selected stop, its back stack); a stop's next departures replace the sheet until back.
 * The map itself, the live buses and the alerts are not drawn here (their composables stand nowhere).
 */
@Composable
fun RouteDetailScreen(
    routeDetailArgs: RouteDetailArgs?,
    host: CoroutineScope,
    routeDestinations: List<Feature>,
    fragment: FragmentActivity,
    dependencies: SnackbarsHostState,
    onBack: DismissRef,
    navigateFilterReference: NavigateFilterAction,
    searchDestinationAction: SearchDestinationAction,
    onNavigateToServicesUpdates: NavigateOverviewAction,
    navigateToTimetableReference: TimetableStopAction,
) {
    val args = routeDetailArgs ?: RouteDetailArgs.EMPTY
    val tracker = rememberTracker()
    val context = LocalContext.current
    val viewModel = koinViewModel<RouteDetailViewModel> { parametersOf(args) }
    val sheetViewModel = koinViewModel<TransitRouteBottomSheetViewModel> { parametersOf(args) }
    val state by viewModel.state.collectAsState()
    val sheetState by sheetViewModel.state.collectAsState()
    val routeState = remember { mutableStateOf(sheetState) }
    routeState.value = sheetState
    val patterns = remember { mutableStateOf(emptyList<Pattern>()) }
    val routeDetailState = remember { mutableStateOf(state) }
    routeDetailState.value = state
    // A pattern picked from the list changes the arguments: the sheet loads that pattern.
    LaunchedEffect(state.routeDetailArgs) { RouteArgsCollector(sheetViewModel, state.routeDetailArgs)(this) }
    // The map store's commands carry its next state; a failed load shows its message and closes.
    LaunchedEffect(viewModel) {
        viewModel.command.collect { event ->
            when (event) {
                is MapEvent.ShowRoute -> viewModel.applyState(event.state, event.mapState)
                is MapEvent.ShowStop -> viewModel.applyState(event.state, event.mapState)
                is MapEvent.ShowStopTimes -> viewModel.applyState(event.state, event.mapState)
                is MapEvent.LoadingFailed -> {
                    dependencies.showError(event.message)
                    onBack()
                }
                else -> Unit
            }
        }
    }
    // The sheet's loaded pattern goes to the map store; a failed load reports the error.
    LaunchedEffect(sheetViewModel) {
        val handler = RouteStateHandler(LinePatternSelectedAction(viewModel), EmitStringCommand(viewModel, context))
        sheetViewModel.command.collect { handler(this, it) }
    }
    BackHandler(onBack = SnackbarDismissLambda(tracker, viewModel.createBackNavigationLambda(onBack, patterns)))
    Surface(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                val stop = state.selectedStopTimes
                if (stop != null) {
                    StopDepartures(stop.id, stop.companyZoneId, stop.name)
                } else {
                    RouteSheetContent(null, sheetState, 0L, PatternsCallback(tracker) { patterns.value = it }, true, false, UpActionRef(sheetViewModel)) {}
                    RouteListContent(
                        Modifier,
                        sheetState.linePattern?.stopRealtimeInfos.orEmpty(),
                        sheetState.route,
                        SelectedStopRoutes(null, state.selectedStopInRouteWithIndex?.second),
                        StopSelectHandler(tracker, StopSelectedAction(viewModel)),
                        StopClickHandler(tracker, StopPushAction(viewModel)),
                        RouteStopSelectHandler(navigateToTimetableReference, args, routeState),
                    )
                }
            }
            // The pattern list over the sheet while it holds patterns; a pick or back empties it.
            AnimatedVisibility(patterns.value.isNotEmpty(), content = viewModel.createRouteVisibilityContent(routeDetailState, patterns))
        }
    }
}
