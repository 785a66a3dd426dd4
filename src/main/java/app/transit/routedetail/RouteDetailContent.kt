/*
 * A composable that takes the full set of route-detail inputs and callbacks and hands each one,
 * unchanged and in the same order, to RouteDetailContent. It holds no state and makes no
 * decisions, so any behaviour change belongs in RouteDetailContent or in the callbacks passed
 * here.
 */
package app.transit.routedetail

import androidx.compose.runtime.Composable
import app.booking.SheetModifierProvider
import features.Feature
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteDetailArgs
import app.routedetail.BackHandlerCallback
import app.routedetail.BooleanStateSetter
import app.routedetail.EmitStringCommand
import app.routedetail.LinePatternSelectedAction
import app.routedetail.RefreshCallback
import app.routedetail.StopPushAction
import app.routedetail.StopSelectedAction
import app.search.flow.NavigateFilterAction
import app.search.flow.NavigateOverviewAction
import app.search.flow.NavigateTripAction
import app.search.flow.TimetableStopAction

/**
 * selectedStop pairs a stop with an optional index and may itself be null. patterns is typed as a
 * list of Feature, while onPatternsLoaded takes a list of Pattern.
 */
@Composable
fun RouteDetailContentRestart(
    viewModel: SheetModifierProvider,
    args: RouteDetailArgs,
    selectedStop: Pair<Stop, Int?>?,
    patterns: List<Feature>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onBack: BooleanStateSetter,
    onBackPressed: BackHandlerCallback,
    onRouteSelected: LinePatternSelectedAction,
    onClose: EmitStringCommand,
    onPatternsLoaded: (List<Pattern>) -> Unit,
    onRouteShowLiveBusES: NavigateTripAction,
    onRouteShowLiveBusesChanged: StopSelectedAction,
    onRouteTimetableSelected: StopPushAction,
    onRouteTimetableReminderSelected: RefreshCallback,
    onRouteRouteSelected: NavigateFilterAction,
    showRouteAlerts: NavigateOverviewAction,
    showLineSchedule: TimetableStopAction,
) {
    // The arguments are positional, so their order must follow RouteDetailContent's signature.
    // isLoading and isRefreshing are both Boolean, so swapping them would still compile but pass
    // the wrong flag.
    RouteDetailContent(
        viewModel,
        args,
        selectedStop,
        patterns,
        isLoading,
        isRefreshing,
        onBack,
        onBackPressed,
        onRouteSelected,
        onClose,
        onPatternsLoaded,
        onRouteShowLiveBusES,
        onRouteShowLiveBusesChanged,
        onRouteTimetableSelected,
        onRouteTimetableReminderSelected,
        onRouteRouteSelected,
        showRouteAlerts,
        showLineSchedule,
    )
}
