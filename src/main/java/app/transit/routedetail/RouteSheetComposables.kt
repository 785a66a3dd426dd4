package app.transit.routedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.stop.StopRealtimeInfo
import app.meep.domain.models.transit.Route
import app.routedetail.RefreshCallback
import java.time.format.DateTimeFormatter
import zenrezo.SelvoRoContent

private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The route sheet's head (written from its callers, RouteSheetContentRestart and SheetHeaderContent):
 * the line, the pattern shown and, with more than one, the way to the pattern list; the selected
 * stop's next time, which a tap refreshes. The live buses toggle is not drawn (TelroVik is not in
 * this host).
 */
@Composable
fun RouteSheetContent(
    modifier: Modifier?,
    state: TransitRouteBottomSheetState,
    maxHeight: Long,
    onPatterns: (List<Pattern>) -> Unit,
    isExpanded: Boolean,
    showLiveBuses: Boolean,
    onStopSelected: RefreshCallback,
    onShowLiveBusesChanged: (Boolean) -> Unit,
) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
        val route = state.route
        if (state.isLoadingRouteAndLinePatterns || route == null) {
            CircularProgressIndicator()
            return@Column
        }
        Text(route.shortName)
        Text(route.longName)
        state.lineItineraryName?.let { name ->
            Text(name, Modifier.clickable(enabled = state.patterns.size > 1) { onPatterns(state.patterns) })
        }
        state.selectedStopTimeInfo?.takeIf { it.isValid() }?.let { info ->
            Text(info.realtimeDeparture!!.format(timeFormat), Modifier.clickable(onClick = onStopSelected))
        }
    }
}

/**
 * The pattern's stops (written from its caller, RouteListContentRestart): each drawn as the first
 * commit's stop row (zenrezo.SelvoRoContent: the line's marker, origin and destination at the ends,
 * the stop's name and next time, its alerts and, with the stop's routes given, their chips); a tap
 * selects it, and the selected one offers its next departures and its timetable.
 */
@Composable
fun RouteListContent(
    modifier: Modifier,
    stopInfos: List<StopRealtimeInfo>,
    route: Route?,
    selectionState: SelectedStopRoutes,
    onStopSelected: (Stop, Int) -> Unit,
    onStopClicked: (Stop) -> Unit,
    onStopRouteSelected: (Stop) -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.stops))
        stopInfos.forEachIndexed { index, info ->
            val selected = selectionState.stopIndex == index
            SelvoRoContent(
                Modifier.fillMaxWidth().clickable(enabled = !info.isDisabled) { onStopSelected(info.stop, index) },
                info,
                selectionState.stopRoutesBasic?.takeIf { selected },
                route,
                isOrigin = index == 0,
                isDestination = index == stopInfos.lastIndex,
                isMiddle = false,
                alertCallback = onStopClicked,
                stopCallback = {},
            )
            if (selected) {
                Row {
                    TextButton(onClick = { onStopClicked(info.stop) }) { Text(stringResource(R.string.route_detail_next_departures)) }
                    TextButton(onClick = { onStopRouteSelected(info.stop) }) { Text(stringResource(R.string.route_detail_timetable)) }
                }
            }
        }
    }
}
