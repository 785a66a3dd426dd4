package veldador

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId

/**
 * A stop's timetable body as the older timetable version calls it (written from its callers, StopPatternsContent and
 * PatternsContentLambda): the built VeldaDorScreenContent (days, time range, stop header, the lines' timetables with the
 * pattern picked per line); a line's "patterns" hands the line and its patterns to [onPatternSelected]. The screen's
 * scaffold shows [title], so the body doesn't.
 */
@Composable
fun VeldaDorContent(
    modifier: Modifier,
    uiState: RouteListState,
    stop: Stop,
    @Suppress("UNUSED_PARAMETER") title: String,
    patternsByRoute: Map<RouteId, Pattern>,
    onPatternSelected: (Route, List<Pattern>) -> Unit,
) {
    VeldaDorScreenContent(modifier, uiState, stop, null, patternsByRoute) { routeId, patterns ->
        (uiState as? RouteListState.Success)?.routes?.firstOrNull { it.id == routeId }
            ?.let { route -> onPatternSelected(route, patterns.map { it.pattern }) }
    }
}
