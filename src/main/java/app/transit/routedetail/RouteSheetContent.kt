/*
 * A pass-through composable that forwards the sheet state, height limit, flags and callbacks to
 * RouteSheetContent unchanged.
 */
package app.transit.routedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.routedetail.RefreshCallback

@Composable
fun RouteSheetContentRestart(
    modifier: Modifier?,
    state: TransitRouteBottomSheetState,
    maxHeight: Long,
    onPatterns: PatternsCallback,
    isExpanded: Boolean,
    showLiveBuses: Boolean,
    onStopSelected: RefreshCallback,
    onShowLiveBusesChanged: BooleanCallback,
) {
    // The modifier may be null here and is passed on as is. isExpanded and showLiveBuses are both
    // Boolean, so their positions must match.
    RouteSheetContent(
        modifier,
        state,
        maxHeight,
        onPatterns,
        isExpanded,
        showLiveBuses,
        onStopSelected,
        onShowLiveBusesChanged,
    )
}
