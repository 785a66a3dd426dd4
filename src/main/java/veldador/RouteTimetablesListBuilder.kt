/*
 * Fills a lazy list from the route list state. It adds three placeholder rows while loading,
 * nothing on error, and one row per distinct route on success. Rows are de-duplicated and keyed by
 * the raw route id value. Each row looks up its Route in the state, and tapping a row toggles the
 * shared selected-route state between that route and none.
 */
package veldador

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.timetable.PatternTimetable
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import java.time.DayOfWeek
import app.logging.AppLogger

private class RouteTimetablesListBuilder(
    private val state: RouteListState,
    private val routeSelections: List<Pair<RouteId, Set<PatternTimetable>>>,
    private val dayOfWeek: DayOfWeek,
    private val patternsByRoute: Map<RouteId, Pattern>,
    private val selectedRouteState: MutableState<RouteId?>,
    private val onPatternsSelected: (Route, List<Pattern>) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Loading adds three fixed placeholder rows using the day header content, while Error adds
        // no items at all.
        when (state) {
            is RouteListState.Loading -> scope.items(
                count = 3, itemContent = TimetableComposables.dayHeaderContent)
            is RouteListState.Error -> return

            is RouteListState.Success -> {
                // The same key drives both de-duplication and the lazy item keys.
                val routeKey = { selection: Pair<RouteId, Set<PatternTimetable>> -> selection.first.value }
                // Keeps the first selection for each id value, so ids [A, B, A] become [A, B].
                // This has to run before items is called, because a lazy list rejects duplicate
                // keys.
                val distinctSelections = routeSelections.distinctBy(routeKey)
                // Repeated ids are only written to the log and are never shown to the user.
                if (distinctSelections.size != routeSelections.size) {
                    AppLogger.instance.info("Repeated items in LazyList: ${routeSelections.minus(distinctSelections.toSet())}")
                }
                scope.items(
                    count = distinctSelections.size,
                    key = { index ->
                        routeKey(distinctSelections[index])
                    },
                    contentType = { NoOpRenderer(distinctSelections[it]) }) {
                    val (routeId, timetables) = distinctSelections[it]
                    // If no route in state.routes matches this id, the row emits no content
                    // instead of failing.
                    val route = state.routes.firstOrNull { it.id == RouteId(routeId.value) } ?: return@items

                    RoutePatternSection(
                        null,
                        route = route,
                        timetables = timetables,
                        dayOfWeek = dayOfWeek,
                        pattern = patternsByRoute[RouteId(routeId.value)],
                        selectedRouteId = selectedRouteState.value?.value,
                        onRouteSelected = remember(routeId.value) {
                            {
                                // Tapping a row toggles the selection: with A selected, tapping A
                                // clears it to null, while tapping B selects B. The remember keyed
                                // on the id keeps one lambda per route across recompositions.
                                val currentSelection = selectedRouteState.value
                                selectedRouteState.value = if (currentSelection?.value == routeId.value) {
                                    null
                                } else {
                                    RouteId(routeId.value)
                                }
                            }
                        },
                        onPatternsSelected = {
                            onPatternsSelected(route, timetables.map { it.pattern })
                        }
                    )
                }
            }
        }
    }
}
