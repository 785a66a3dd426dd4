/*
 * Captures every argument of RoutePatternSection so the section can be emitted later through a
 * parameterless composable invoke. Each field is forwarded unchanged, and uiState goes to the
 * section's parameter of the same name.
 */
package veldador

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.timetable.PatternTimetable
import app.meep.domain.models.transit.Route
import java.time.DayOfWeek

/**
 * All fields are read-only, so different arguments need a new instance.
 */
class RoutePatternsScreenLambda(
    val modifier: Modifier,
    val route: Route,
    val timetables: Set<PatternTimetable>,
    val dayOfWeek: DayOfWeek,
    val pattern: Pattern,
    val title: String,
    val onDismiss: () -> Unit,
    val uiState: PatternSelectionCallback
) {
    @Composable
    operator fun invoke() {
        RoutePatternSection(
            modifier = modifier,
            route = route,
            timetables = timetables,
            dayOfWeek = dayOfWeek,
            pattern = pattern,
            title = title,
            onDismiss = onDismiss,
            uiState = uiState
        )
    }
}
