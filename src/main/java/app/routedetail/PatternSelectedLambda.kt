package app.routedetail

import androidx.compose.runtime.MutableState
import app.meep.domain.models.stop.Pattern
import kotlin.collections.emptyList

internal fun RouteDetailViewModel.createPatternSelectedLambda(
    patternsState: MutableState<List<Pattern>>,
    routeState: MutableState<TransitRouteState>
): (Pattern) -> Unit {
    // Clearing patterns hides the pattern list before the new pattern's route is requested.
    return { pattern ->
        patternsState.value = emptyList()
        // The route sheet loads the picked pattern once the state's arguments change (RouteArgsCollector).
        val args = routeState.value.routeDetailArgs.copy(patternId = pattern.id)
        updateState { it.copy(routeDetailArgs = args) }
    }
}
