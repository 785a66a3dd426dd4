package veldador

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId

/**
 * Bundles the timetable content's arguments so VeldaDorContent can be invoked later with no
 * parameters; patternsByRoute holds at most one selected pattern per route.
 */
class PatternsContentLambda(
    val modifier: Modifier,
    val uiState: RouteListState,
    val stop: Stop,
    val title: String,
    val patternsByRoute: Map<RouteId, Pattern>,
    val onPatternSelected: (Route, List<Pattern>) -> Unit
) {
    @Composable
    operator fun invoke() {
        VeldaDorContent(
            modifier = modifier,
            uiState = uiState,
            stop = stop,
            title = title,
            patternsByRoute = patternsByRoute,
            onPatternSelected = onPatternSelected
        )
    }
}
