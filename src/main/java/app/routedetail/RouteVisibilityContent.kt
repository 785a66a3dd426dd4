/*
 * Builds the animated screen that lists a route's patterns. It reads the route and pattern states
 * on each composition and wires pattern picks and back clicks to those states.
 */
package app.routedetail

import androidx.compose.runtime.MutableState
import app.meep.domain.models.stop.Pattern
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedVisibilityScope

internal fun RouteDetailViewModel.createRouteVisibilityContent(
    routeState: MutableState<TransitRouteState>,
    patternsState: MutableState<List<Pattern>>,
): @Composable AnimatedVisibilityScope.() -> Unit {
    return {
        // transitRoute may be null, and in that case the screen gets a null route.
        val route = routeState.value.transitRoute?.first
        val patterns = patternsState.value
        RoutePatternsScreen(
            route = route,
            patterns = patterns,
            onPatternClick = createPatternSelectedLambda(patternsState, routeState),
            onBackClick = remember { { patternsState.value = emptyList() } },
        )
    }
}
