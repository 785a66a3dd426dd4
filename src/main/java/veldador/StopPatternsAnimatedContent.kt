/*
 * Supplies the content for each PatternSelection target of an AnimatedContent. A PatternSelector
 * target shows RoutePatternsScreen for its route, and any other target renders nothing. Choosing a
 * pattern builds a new map with the route's id mapped to that pattern, replacing any earlier
 * entry, and assigns it to pairState so observers get a new value. It then sets stateHolder to
 * None. Back only sets None.
 */
package veldador

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.RouteId
import app.routedetail.RoutePatternsScreen

class StopPatternsAnimatedContent(
    val pairState: MutableState<Map<RouteId, Pattern>>,
    val stateHolder: MutableState<PatternSelection>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(targetState: PatternSelection) {
        // The smart cast to PatternSelector is what exposes route and patterns below.
        if (targetState !is PatternSelection.None && targetState is PatternSelection.PatternSelector) {
            RoutePatternsScreen(
                route = targetState.route,
                patterns = targetState.patterns,
                onPatternClick = { selectedPattern: Pattern ->
                    val routeId = targetState.route.id
                    pairState.value =
                        pairState.value + mapOf(
                            Pair(
                                routeId,
                                selectedPattern
                            )
                        )
                    stateHolder.value = PatternSelection.None
                },
                onBackClick = remember {
                    {
                        // Remembered without keys, so the same callback instance survives
                        // recomposition.
                        stateHolder.value = PatternSelection.None
                    }
                }
            )
        }
    }
}
