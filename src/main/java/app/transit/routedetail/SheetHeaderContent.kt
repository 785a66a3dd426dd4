/*
 * A header composable that reads the current route sheet state and the configured maximum height,
 * then renders RouteSheetContent with a null modifier. Along the way it wraps the pattern and
 * live-bus callbacks so that each also logs a tracking event before forwarding.
 */
package app.transit.routedetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings.AppConfiguration
import app.meep.domain.models.stop.Pattern
import app.routedetail.BooleanStateSetter
import app.routedetail.RefreshCallback
import app.tracking.events.Tracker

@Composable
fun ColumnScope.SheetHeaderContent(
    layoutState: AppConfiguration,
    isExpanded: Boolean,
    showHeader: Boolean,
    onStopSelected: RefreshCallback,
    onShowLiveBusesChanged: BooleanStateSetter,
    routeState: MutableState<TransitRouteBottomSheetState>,
    eventSink: Tracker,
    onPatternsChanged: (List<Pattern>) -> Unit,
    liveBusesOn: State<Boolean>,
) {
    val state = routeState.value
    val maxHeight = layoutState.maxHeight
    // A new wrapper object is created on every recomposition.
    val onPatterns = PatternsCallback(eventSink, onPatternsChanged)
    // Live buses show only when the header is visible and the flag is true. Reading
    // liveBusesOn.value here makes this composable recompose when that flag changes.
    val livebusOn = showHeader && liveBusesOn.value
    val onlivebusAutoZoom = BooleanCallback(eventSink, onShowLiveBusesChanged)
    RouteSheetContent(
        null,
        state,
        maxHeight,
        onPatterns,
        isExpanded,
        livebusOn,
        onStopSelected,
        onlivebusAutoZoom,
    )
}
