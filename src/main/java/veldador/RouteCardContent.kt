/*
 * Shows a route's timetable section inside a column. It slides into view only when that route is
 * the selected one. The section is drawn by PatternTimetablesContent, spaced on both sides by the
 * section spacing.
 */
package veldador

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.meep.domain.models.timetable.PatternTimetable
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId

import java.time.DayOfWeek

import app.theme.LocalAppSpacing

private class RouteCardContent(
    val route: Route,
    val selectedRouteId: RouteId?,
    val timetables: Set<PatternTimetable>,
    val callbacks: PatternSelectionCallback,
    val timetable: PatternTimetable,
    val day: DayOfWeek
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // A null selection counts as not selected, so the section is hidden until some route id
        // matches this route's id.
        val isSelected = selectedRouteId?.let { it == route.id } == true

        AnimatedVisibility(
            visible = isSelected,
            modifier = Modifier
                .padding(
                    start = LocalAppSpacing.current.sectionSpacing,
                    end = LocalAppSpacing.current.sectionSpacing
                ),
            content = {
                PatternTimetablesContent(
                    patternTimetables = timetables,
                    selectionCallback = callbacks,
                    timetable = timetable,
                    day = day,
                )(this)
            }
        )
    }
}
