/*
 * Wraps the route timetable list as an invocable object. It holds every argument from construction
 * and passes each one unchanged to RouteTimetableList when invoked.
 */
package veldador

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import java.time.DayOfWeek

private class RouteListScreen(
    private val modifier: Modifier,
    private val state: RouteListState,
    private val dayOfWeek: DayOfWeek,
    private val title: String,
    private val patternsByRoute: Map<RouteId, Pattern>,
    private val onPatternsSelected: (Route, List<Pattern>) -> Unit,
) {
    /**
     * Must run inside a composition, since it calls a composable.
     */
    @Composable
    operator fun invoke() {
        RouteTimetableList(
            modifier = modifier,
            state = state,
            dayOfWeek = dayOfWeek,
            title = title,
            patternsByRoute = patternsByRoute,
            onPatternsSelected = onPatternsSelected,
        )
    }
}
