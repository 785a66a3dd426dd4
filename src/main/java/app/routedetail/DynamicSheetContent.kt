/*
 * Builds the sheet content lambda, which reads the map, stops and realtime states and hands them
 * to RouteDetailContent along with view model callbacks. Each MutableState is read through
 * delegation inside the composable, so a change to any of them recomposes the content. The two map
 * buttons get tracked wrappers: centring logs a route-back event before running centerState, and
 * the location action logs a route-close event before onClose.
 */
package app.routedetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import map.MapState
import app.tracking.events.Tracker

internal fun dynamicSheetContent(
    fragmentHost: FragmentManager,
    navigator: Navigator,
    viewModel: RouteDetailViewModel,
    routeState: MutableState<MapState>,
    stopsState: MutableState<StopsState>,
    realtimeState: MutableState<MapController>,
    tracker: Tracker,
    centerState: () -> Unit,
    onClose: () -> Unit,
): @Composable BoxScope.(PaddingValues) -> Unit = { contentPadding ->
    val mapState by routeState
    val stops by stopsState
    val realtime by realtimeState
    RouteDetailContent(
        fragmentHost = fragmentHost,
        mapState = mapState,
        stopsState = stops,
        realtimeState = realtime,
        navigator = navigator,
        contentPadding = contentPadding,
        centerInUserLocation = viewModel::centerIntoUserLocation,
        checkPosition = viewModel::checkCurrentPosition,
        mapCenter = tracker.createMapCenterLambda(centerState),
        mapLocation = tracker.createMapLocationLambda(onClose),
    )
}
